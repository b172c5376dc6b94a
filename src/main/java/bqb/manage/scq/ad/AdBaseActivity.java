/*
 * Base for screens with splash, banner and save hooks. loadSplash runs its callback at once and
 * loadBanner does nothing. savePicture shows the loading tip and then calls onSaveReady, where
 * subclasses do the saving. onRestart calls refreshContent.
 */
package bqb.manage.scq.ad;

import android.view.ViewGroup;

import bqb.manage.scq.base.BaseActivity;

/**
 * Ad layer. No ad SDK is named or served here, so this is a plain stand-in: splash and banners
 * show nothing and the flow goes on at once.
 */
public abstract class AdBaseActivity extends BaseActivity {

    protected void loadSplash(ViewGroup container, Runnable next) {
        next.run();
    }

    protected void loadBanner(ViewGroup bannerView, ViewGroup container) {
    }

    protected void savePicture() {
        showLoading("保存中...");
        onSaveReady();
    }

    protected void onSaveReady() {
    }

    /** Called when the user comes back to the screen, not on its first show. */
    protected void refreshContent() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshContent();
    }
}
