/*
 * Shows a non-cancelable agree/disagree dialog until the user agrees once. Agreeing stores a flag
 * in the settings preferences, so later starts skip the dialog. The return value tells the caller
 * whether to wait for the listener or to go on at once.
 */
package bqb.manage.scq.view;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import zuobqb.shoudiy.sskh.R;

/** The privacy consent dialog of the first start. */
public class PolicyDialog {
    private static final String KEY = "policy_agreed";

    public interface PolicyListener {
        void onAgree();

        void onDisagree();
    }

    /** Shows the dialog unless the user agreed before; returns whether it shows. */
    public static boolean showIfNeeded(Activity activity, PolicyListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("settings", 0);
        if (prefs.getBoolean(KEY, false)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用" + activity.getString(R.string.app_name) + "！请阅读并同意《用户协议》和《隐私政策》后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    prefs.edit().putBoolean(KEY, true).apply();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onDisagree())
                .show();
        return true;
    }
}
