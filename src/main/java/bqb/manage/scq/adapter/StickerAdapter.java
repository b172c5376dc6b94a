/*
 * Each item is a drawable resource id set straight into the item_image view, so the data list
 * holds R.drawable ids in display order.
 */
package bqb.manage.scq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zuobqb.shoudiy.sskh.R;

/** A grid of sticker drawables. */
public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public StickerAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.image, item);
    }
}
