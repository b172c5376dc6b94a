/*
 * A feedback form that only checks its text. Blank or whitespace-only input shows a toast and
 * keeps the screen open. Anything else shows a thank-you toast and closes, and the text is neither
 * sent nor stored by this code.
 */
package bqb.manage.scq.activty;

import android.widget.EditText;
import android.widget.Toast;

import bqb.manage.scq.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zuobqb.shoudiy.sskh.R;

public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("意见反馈");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.content);
        findViewById(R.id.submit).setOnClickListener(v -> {
            if (content.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "感谢您的反馈！", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
