// Stand-in for the sticker library's view (not served): bitmap stickers over the picture,
// moved by touch and drawn into a bitmap of their own.
package com.zero.magicshow.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<RectF> rects = new ArrayList<>();
    private boolean locked;
    private RectF dragged;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Places the sticker, at most a quarter of the smaller side, on the next spot of a 3 x 3 grid. */
    public void addSticker(Bitmap bitmap) {
        int n = rects.size();
        float scale = Math.min(1, Math.min(getWidth(), getHeight()) / 4f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        float w = bitmap.getWidth() * scale / 2, h = bitmap.getHeight() * scale / 2;
        float x = getWidth() * (1 + n % 3) / 4f, y = getHeight() * (1 + n / 3 % 3) / 4f;
        bitmaps.add(bitmap);
        rects.add(new RectF(x - w, y - h, x + w, y + h));
        invalidate();
    }

    public boolean isNoneSticker() {
        return rects.isEmpty();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        dragged = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragged = null;
            for (RectF rect : rects) {
                if (!locked && rect.contains(x, y)) {
                    dragged = rect;
                }
            }
        } else if (dragged != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragged.offset(x - lastX, y - lastY);
            invalidate();
        }
        lastX = x;
        lastY = y;
        return dragged != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < rects.size(); i++) {
            canvas.drawBitmap(bitmaps.get(i), null, rects.get(i), null);
        }
    }

    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        onDraw(new Canvas(bitmap));
        return bitmap;
    }
}
