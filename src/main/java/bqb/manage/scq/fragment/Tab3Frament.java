/*
 * Shows two wallpaper grids: a single horizontal row from DataModel.getTab3Top(), and a
 * three-column grid of the imgBz strings of each entry in a bundled JSON asset. A tap in either
 * grid copies that grid's whole list into selectedImages, stores the tapped index and calls
 * requestPendingAction. openPendingAction passes the index and list to an f.a.a.a. Copying the
 * source list on each tap keeps the index valid for whichever grid was tapped.
 */
package bqb.manage.scq.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bqb.manage.scq.ad.AdFragment;
import bqb.manage.scq.adapter.WallpaperAdapter;
import bqb.manage.scq.decoration.GridSpacingItemDecoration;
import bqb.manage.scq.entity.DataModel;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import zuobqb.shoudiy.sskh.R;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;

    @BindView(R.id.list2)
    RecyclerView list2;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private WallpaperAdapter wallpaperAdapter; //Tab3 下列壁纸数据源
    private List<DataModel> animals; //所有壁纸数据
    private List<String> wallpaperUrls;  //下列壁纸数据
    /**
     * Stays -1 until the first tap, and afterwards keeps the last tapped index.
     */
    private int selectedIndex = -1;
    /**
     * Reused across taps: it is cleared and refilled, never replaced.
     */
    private List<String> selectedImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("动物壁纸");

        WallpaperAdapter adapter = new WallpaperAdapter();
        adapter.addData(DataModel.getTab3Top());
        // One span in horizontal orientation lays the items out as a single scrolling row.
        list1.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            this.onTabClick(baseAdapter, view, position);
        });

        wallpaperAdapter = new WallpaperAdapter();

        // Must run after wallpaperAdapter exists, since loading ends by calling setList on it.
        loadAnimalsFromAssets(); //从本地加载动物的json文件数据填充

        list2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list2.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        list2.setAdapter(wallpaperAdapter);
        wallpaperAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            this.onWallpaperClick(baseAdapter, view, position);
        });
    }

    @Override
    protected void openPendingAction() {
        if (selectedIndex != -1) {
            f.a.a.a imagePreview = f.a.a.a.l();
            imagePreview.F(getContext());
            imagePreview.H(selectedIndex);
            imagePreview.G(selectedImages);
            imagePreview.I(true);
            // Same call sequence as on the DIY tab, except that this second flag is true.
            imagePreview.J(true);
            imagePreview.K();
        }
    }

    private void onTabClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedIndex = position;
        selectedImages.clear();
        selectedImages.addAll(DataModel.getTab3Top());
        requestPendingAction();
    }

    private void onWallpaperClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedIndex = position;
        selectedImages.clear();
        selectedImages.addAll(wallpaperUrls);
        requestPendingAction();
    }

    private void loadAnimalsFromAssets() {
        try {
            InputStream inputStream = getActivity().getAssets().open("动物萌宠.json");
            // available() sizes the buffer, and a single read fills it before the bytes are
            // decoded as UTF-8.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String json = new String(buffer, Charset.forName("UTF-8"));
            // The anonymous TypeToken subclass keeps the generic List<DataModel> type, so Gson
            // builds DataModel objects rather than maps.
            Type type = new com.google.gson.reflect.TypeToken<List<DataModel>>() {
            }.getType();
            animals = new Gson().fromJson(json, type);
            wallpaperUrls = new ArrayList<>();
            for (DataModel animal : animals) {
                wallpaperUrls.add(animal.getImgBz());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so the adapter is given wallpaperUrls even when reading
        // or parsing threw.
        wallpaperAdapter.setList(wallpaperUrls);
    }
}
