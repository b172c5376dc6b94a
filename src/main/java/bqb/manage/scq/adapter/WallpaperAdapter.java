/*
 * Each item is an address string, such as the asset URIs of DataModel.getTab3Top, which Glide
 * loads into the image view of item_wallpaper.
 */
package bqb.manage.scq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zuobqb.shoudiy.sskh.R;

/** Wallpapers by their picture addresses. */
public class WallpaperAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WallpaperAdapter() {
        super(R.layout.item_wallpaper);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.image));
    }
}
