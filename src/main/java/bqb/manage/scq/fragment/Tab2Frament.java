/*
 * Shows the saved MyDiyModel rows, read through LitePal with the highest id first, in a two-column
 * grid with a start button. A grid tap stores its position in pendingPosition and the button sets
 * pendingPick, and each then calls requestPendingAction; openPendingAction handles whichever is
 * set. imagePaths is rebuilt from the same query whenever the adapter is filled, so index i
 * matches grid position i.
 */
package bqb.manage.scq.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bqb.manage.scq.activty.PickpicActivity;
import bqb.manage.scq.ad.AdFragment;
import bqb.manage.scq.adapter.DiyAdapter;
import bqb.manage.scq.decoration.GridSpacingItemDecoration;
import bqb.manage.scq.entity.MyDiyModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import zuobqb.shoudiy.sskh.R;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private DiyAdapter adapter;
    /**
     * -1 means no grid item is waiting; any other value is the grid position to hand on.
     */
    private int pendingPosition = -1;
    private boolean pendingPick = false;

    private List<String> imagePaths;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("DIY");

        List<MyDiyModel> find = LitePal.order("id desc").find(MyDiyModel.class);
        adapter = new DiyAdapter();
        adapter.addData(find);

        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        list.setAdapter(adapter);
        imagePaths = new ArrayList<>();
        for (MyDiyModel m : find) {
            imagePaths.add(m.getImg());
        }
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            this.onItemClick(baseAdapter, view, position);
        });
    }

    @Override
    protected void openPendingAction() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // A waiting grid position wins over a waiting pick, and each is reset after use so
                // the next call does not repeat it.
                if (pendingPosition != -1) {
                    // An f.a.a.a from l() receives the context, start index, path list and the
                    // flags true and false, and then K() is called.
                    f.a.a.a imagePreview = f.a.a.a.l();
                    imagePreview.F(getContext());
                    imagePreview.H(pendingPosition);
                    imagePreview.G(imagePaths);
                    imagePreview.I(true);
                    imagePreview.J(false);
                    imagePreview.K();
                    pendingPosition = -1;
                } else if (pendingPick) {
                    startActivity(new Intent(getContext(), PickpicActivity.class));
                    pendingPick = false;
                }
            }
        });

    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        pendingPosition = position;
        requestPendingAction();
    }

    @OnClick(R.id.start)
    public void onClick(View view) {
        pendingPick = true;
        requestPendingAction();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume and rebuilds imagePaths from the same result, keeping the
        // indices aligned with the grid.
        List<MyDiyModel> find = LitePal.order("id desc").find(MyDiyModel.class);
        adapter.setList(find);

        imagePaths = new ArrayList<>();
        for (MyDiyModel m : find) {
            imagePaths.add(m.getImg());
        }
    }
}
