/*
 * Lists media-library pictures with at most one selected, tracked by its position in selected (-1
 * means none). A click toggles or moves the selection. It redraws the old and the new row so that
 * their backgrounds update, then reports the chosen MediaModel, or null, to the ItemListener.
 */
package bqb.manage.scq.b;

import android.graphics.Color;
import android.widget.ImageView;

import bqb.manage.scq.entity.MediaModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import zuobqb.shoudiy.sskh.R;

/** The media library's pictures; a tap selects one, a second tap on it clears the selection. */
public class PickpicAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    private ItemListener listener;
    private int selected = -1;

    public PickpicAdapter(List<MediaModel> list) {
        super(R.layout.item_image, list);
        setOnItemClickListener((adapter, view, position) -> {
            int old = selected;
            // Example: with 2 selected, a click on 2 gives -1 and a click on 5 gives 5.
            selected = position == selected ? -1 : position;
            if (old != -1) {
                notifyItemChanged(old);
            }
            notifyItemChanged(position);
            // listener is read without a null check, so setListener has to come before any click.
            listener.onMediaSelected(selected == -1 ? null : getItem(selected));
        });
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setData(List<MediaModel> list) {
        // A new list clears the selection, so an old position never points into it.
        selected = -1;
        setList(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        // The background colour depends on the holder's position, which is why both affected rows
        // are notified on every click.
        holder.itemView.setBackgroundColor(holder.getLayoutPosition() == selected ? Color.parseColor("#413907") : Color.TRANSPARENT);
        Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.image));
    }

    public interface ItemListener {
        void onMediaSelected(MediaModel media);
    }
}
