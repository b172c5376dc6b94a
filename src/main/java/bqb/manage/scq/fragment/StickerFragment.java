/*
 * Lists the stickers of one set in a five-column grid and reports the tapped item to the host
 * activity. newInstance stores the set number under "type"; initViews reads it back, creates the
 * adapter, fills it through updateData and then configures the grid. onAttach takes the activity
 * as the OnStickerSelectedListener, so the host must implement that interface or the cast throws.
 */
package bqb.manage.scq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bqb.manage.scq.ad.AdFragment;
import bqb.manage.scq.adapter.StickerAdapter;
import bqb.manage.scq.decoration.GridSpacingItemDecoration;
import bqb.manage.scq.entity.DataModel;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import zuobqb.shoudiy.sskh.R;

public class StickerFragment extends AdFragment {

    private OnStickerSelectedListener listener;

    @BindView(R.id.recycler_stickers)
    RecyclerView list;

    private StickerAdapter adapter;

    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stickers;
    }

    @Override
    protected void initViews() {
        // Requires the arguments set by newInstance; a missing "type" key falls back to set 1.
        type = getArguments().getInt("type", 1);

        adapter = new StickerAdapter();
        updateData();

        list.setLayoutManager(new GridLayoutManager(getContext(), 5));
        list.addItemDecoration(new GridSpacingItemDecoration(5, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            this.onItemClick(baseAdapter, view, position);
        });
    }

    /**
     * Only 1, 2 and 3 select a list; any other value leaves the adapter with no items.
     */
    private void updateData() {
        if (type == 1) {
            adapter.setList(DataModel.getLovely());
        } else if (type == 2) {
            adapter.setList(DataModel.getCrazy());
        } else if (type == 3) {
            adapter.setList(DataModel.getDeer());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (OnStickerSelectedListener) getActivity();
    }

    public static StickerFragment newInstance(int type) {
        StickerFragment fragment = new StickerFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Implemented by the host activity; resId is the adapter item at the tapped position.
     */
    public interface OnStickerSelectedListener {
        void onStickerSelected(int resId);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads through the field, not the callback parameter of the same name, to get the typed
        // StickerAdapter item.
        Integer resId = this.adapter.getItem(position);
        if (listener != null) {
            listener.onStickerSelected(resId);
        }
    }
}
