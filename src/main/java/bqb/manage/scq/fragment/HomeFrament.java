/*
 * Shows the home screen: a two-column grid filled from DataModel.getHome() plus three fixed
 * tappable views. Every tap writes a code into selectedType and then calls requestPendingAction.
 * openPendingAction reads that field and starts DownActivity with it as the "type" extra. Grid
 * taps store their position (0 and up) and the fixed views store negative codes, so the two kinds
 * never collide.
 */
package bqb.manage.scq.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bqb.manage.scq.activty.DownActivity;
import bqb.manage.scq.ad.AdFragment;
import bqb.manage.scq.adapter.HomeAdapter;
import bqb.manage.scq.decoration.GridSpacingItemDecoration;
import bqb.manage.scq.entity.DataModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import zuobqb.shoudiy.sskh.R;

public class HomeFrament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.qi_banner)
    QMUIRadiusImageView2 bannerView;

    private HomeAdapter adapter;

    /**
     * Shared between the click handlers and openPendingAction, which takes no arguments; it holds
     * either a grid position or one of -1, -2, -3.
     */
    private int selectedType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("表情包");

        adapter = new HomeAdapter();
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The spacing values are given in dp and converted to pixels for the screen, e.g. 10 dp
        // becomes 30 px at density 3; the span count matches the layout manager's 2 columns.
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        adapter.addData(DataModel.getHome());
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedType = position;
                requestPendingAction();
            }
        });
    }

    @Override
    protected void openPendingAction() {
        // Posting through topbar queues the launch on the UI thread's message queue instead of
        // starting the activity directly inside the caller.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getContext(), DownActivity.class);
                intent.putExtra("type", selectedType);
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.qi_banner, R.id.lovely_rabbit, R.id.crazy_rabbit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qi_banner:
                selectedType = -2;
                requestPendingAction();
                break;
            case R.id.lovely_rabbit:
                selectedType = -3;
                requestPendingAction();
                break;
            case R.id.crazy_rabbit:
                selectedType = -1;
                requestPendingAction();
                break;
        }
    }
}
