/*
 * Hands the splash container to loadSplash. Once its callback runs, it opens MainActivity and
 * finishes itself, so Back from the main screen does not return here.
 */
package bqb.manage.scq.activty;

import android.content.Intent;
import android.widget.FrameLayout;

import bqb.manage.scq.ad.AdBaseActivity;

import butterknife.BindView;

import zuobqb.shoudiy.sskh.R;

/** The splash: shows the splash ad, then the main screen. */
public class LauncherActivity extends AdBaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        loadSplash(mSplashContainer, () -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
