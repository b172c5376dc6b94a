/*
 * Shows each saved MyDiyModel by loading its img path into the item_image view with Glide, which
 * sets the picture once it has loaded. The title is not shown.
 */
package bqb.manage.scq.adapter;

import android.widget.ImageView;

import bqb.manage.scq.entity.MyDiyModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zuobqb.shoudiy.sskh.R;

/** The saved DIY works. */
public class DiyAdapter extends BaseQuickAdapter<MyDiyModel, BaseViewHolder> {
    public DiyAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyDiyModel item) {
        Glide.with(getContext()).load(item.getImg()).into((ImageView) holder.getView(R.id.image));
    }
}
