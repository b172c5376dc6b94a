/*
 * Binds each DataModel to item_home: the first id of getImgs() becomes the image and the title
 * becomes the text. A pack therefore needs at least one picture, because get(0) is read.
 */
package bqb.manage.scq.adapter;

import bqb.manage.scq.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zuobqb.shoudiy.sskh.R;

/** The home grid: each sticker pack with its first picture and its title. */
public class HomeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setImageResource(R.id.image, item.getImgs().get(0)).setText(R.id.title, item.getTitle());
    }
}
