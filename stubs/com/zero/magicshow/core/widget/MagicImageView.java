// Stand-in for MagicShow's filtered image view: keeps the bitmap it shows (no filters).
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import com.zero.magicshow.common.base.MagicBaseView;

public class MagicImageView extends MagicBaseView {
    private Bitmap bitmap;

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    // Applies the current filter; with no filter there is only a redraw to do.
    public void e() {
        invalidate();
    }
}
