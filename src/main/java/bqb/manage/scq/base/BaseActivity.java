/*
 * Base of the app's activities. onCreate sets the layout from getLayoutId, binds the ButterKnife
 * fields and only then calls initViews, so bound views are ready there. It also holds at most one
 * loading tip and shows timed error tips.
 */
package bqb.manage.scq.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected Activity activity;
    protected Context context;
    private QMUITipDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Both fields point to this and are set before initViews, so subclasses can use them
        // there.
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public void showLoading(String message) {
        // Any earlier loading tip is dismissed first, so loading never holds more than one.
        hideLoading();
        loading = tip(QMUITipDialog.Builder.ICON_TYPE_LOADING, message);
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /** Shows the error as a tip that the given view takes down again. */
    public void showError(View view, String message) {
        QMUITipDialog dialog = tip(QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
        // The dismissal runs 1500 ms later on the given view's queue. This tip is not kept in
        // loading, so hideLoading does not close it.
        view.postDelayed(dialog::dismiss, 1500);
    }

    private QMUITipDialog tip(int iconType, String message) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(message).create();
        dialog.show();
        return dialog;
    }
}
