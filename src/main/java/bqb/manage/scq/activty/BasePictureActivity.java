package bqb.manage.scq.activty;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import bqb.manage.scq.ad.AdBaseActivity;

import com.bumptech.glide.b;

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
        com.bumptech.glide.i_2<Bitmap> requestBuilder = b.u(activity).k();
        requestBuilder.v0(picturePath);
        requestBuilder.n0(new com.bumptech.glide.p.j.c<Bitmap>() {
            @Override
            public void g(Drawable drawable) {

            }

            @Override
            public void b(Bitmap resource, com.bumptech.glide.p.k.b<? super Bitmap> transition) {
                hideLoading();
                success.invoke(resource);
            }

            @Override
            public void c(Drawable errorDrawable) {
                super.c(errorDrawable);
                hideLoading();
                fail.invoke();
            }
        });
    }
}
