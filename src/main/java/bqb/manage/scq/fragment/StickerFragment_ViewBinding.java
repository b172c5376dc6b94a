/*
 * Binds the sticker RecyclerView to StickerFragment.list, and throws naming that field if
 * recycler_stickers is absent from the layout.
 */
package bqb.manage.scq.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zuobqb.shoudiy.sskh.R;

public class StickerFragment_ViewBinding implements Unbinder {
    public StickerFragment_ViewBinding(StickerFragment target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.recycler_stickers, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
