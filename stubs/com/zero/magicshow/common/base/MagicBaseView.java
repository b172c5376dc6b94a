// Stand-in for MagicShow's GL filter renderer view: a plain ImageView.
package com.zero.magicshow.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MagicBaseView extends ImageView {
    public enum c { FIT_XY, CENTER_CROP, CENTER_INSIDE }

    public MagicBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGLScaleType(c type) {
        setScaleType(ScaleType.valueOf(type.name()));
    }

    public void setZOrderOnTop(boolean onTop) {
        // Nothing to do: this view is drawn in the normal view hierarchy, not on a GL surface.
    }
}
