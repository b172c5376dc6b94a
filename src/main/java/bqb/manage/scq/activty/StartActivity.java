/*
 * Entry screen that gates the launcher behind the policy dialog: PolicyDialog.showIfNeeded decides
 * whether to ask, and every path finishes this activity.
 */
package bqb.manage.scq.activty;

import android.content.Intent;

import bqb.manage.scq.base.BaseActivity;
import bqb.manage.scq.view.PolicyDialog;

import zuobqb.shoudiy.sskh.R;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // When the policy dialog is not shown, go straight to the launcher
        if (!PolicyDialog.showIfNeeded(this, new PolicyDialog.PolicyListener() {
            @Override
            public void onAgree() {
                // Agreeing opens LauncherActivity and finishes this screen so Back does not return
                // to it; disagreeing only finishes, so the launcher never opens.
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }
            @Override
            public void onDisagree() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
