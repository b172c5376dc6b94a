/*
 * Shows the settings screen with links to privacy pages and feedback, and for one build channel
 * only, a switch for personalized recommendations. initViews sets the switch icon from
 * RecommendSettings.isEnabled(). Each tap flips the stored value, and the icon and toast follow
 * it, so the icon always mirrors the stored flag.
 */
package bqb.manage.scq.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import bqb.manage.scq.activty.FeedbackActivity;
import bqb.manage.scq.activty.PrivacyActivity;
import bqb.manage.scq.ad.AdFragment;
import bqb.manage.scq.ad.RecommendSettings;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zuobqb.shoudiy.sskh.R;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("个人中心");
        if (RecommendSettings.isEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The switch is visible only when the channel string resource equals "vivo"; other
        // channels hide it with GONE, so it takes no space in the layout.
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                // Both privacy rows open PrivacyActivity, and only the int 0 or 1 tells them
                // apart.
                PrivacyActivity.launch(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.launch(getContext(), 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // The icon shows the state after the tap: when enabled, it switches to the closed
                // icon and saves false, and the reverse happens when disabled.
                if (RecommendSettings.isEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    RecommendSettings.setEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    RecommendSettings.setEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
