// Stand-in for MagicShow's sticker helper: adds a drawable resource as a sticker.
package com.zero.magicshow.stickers;

import android.graphics.BitmapFactory;

public class StickerHelper {
    public static void addSticker(StickerView view, int drawableRes) {
        view.addSticker(BitmapFactory.decodeResource(view.getResources(), drawableRes));
    }
}
