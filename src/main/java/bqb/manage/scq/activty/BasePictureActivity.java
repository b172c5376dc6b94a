/*
 * Base for screens built around one picture: a subclass first calls finishIfNoPicture to read the
 * picture path from the launching intent, closing the screen when it is missing, then calls
 * loadPicture to decode that path into a Bitmap with Glide and receive it through a Kotlin
 * callback. Both methods share the picturePath field, so loadPicture must come after
 * finishIfNoPicture.
 */
package bqb.manage.scq.activty;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import bqb.manage.scq.ad.AdBaseActivity;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 需要用到图片的Activity的基类，为子类提供图片的加载。
 */
public abstract class BasePictureActivity extends AdBaseActivity {
    /** 图片的路径 */
    protected String picturePath;

    /**
     * 因为这个Activity需要图片，所以在启动的时候判断是否传入了图片的地址。
     * 没有的话就直接关掉这个页面。
     * 返回true表示没有传入图片，activity已经finish了
     * 返回false表示正常执行
     */
    protected final boolean finishIfNoPicture() {
        picturePath = getIntent().getStringExtra("Picture");
        // Null is folded into the empty string so one length check covers both a missing extra and
        // an empty one.
        if (picturePath == null) {
            picturePath = "";
        }
        if (picturePath.length() == 0) {
            finish();
            return true;
        } else {
            return false;
        }
    }

    /** 加载图片，成功或失败时回调 */
    protected final void loadPicture(
        Function1<? super Bitmap, Unit> success,
        Function0<Unit> fail
    ) {
        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap();
        requestBuilder.load(picturePath);
        requestBuilder.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable drawable) {

            }

            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                // hideLoading runs on both the ready and the failed path, so a loading indicator
                // shown by the caller is dismissed before either callback runs.
                hideLoading();
                success.invoke(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                hideLoading();
                fail.invoke();
            }
        });
    }
}
