/*
 * Builds the picture grid of one sticker pack, chosen by the "type" extra. The values -1, -2 and
 * -3 pick the three fixed DataModel sets, and any other value indexes DataModel.getHome(). The
 * same resource ids feed the StickerAdapter and, turned into android.resource URIs, the list
 * handed to f.a.a.a when an item is tapped. Because both lists keep the same order, the tapped
 * position matches its URI.
 */
package bqb.manage.scq.activty;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bqb.manage.scq.adapter.StickerAdapter;
import bqb.manage.scq.base.BaseActivity;
import bqb.manage.scq.entity.DataModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import zuobqb.shoudiy.sskh.R;

/** The pictures of the pack that "type" names; a tap opens the preview with its download button. */
public class DownActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_down;
    }

    @Override
    protected void initViews() {
        // The default is 0, so an intent without the extra opens the first home pack.
        int type = getIntent().getIntExtra("type", 0);
        String title;
        List<Integer> pictures;
        if (type == -1) {
            title = "疯狂兔子";
            pictures = DataModel.getCrazy();
        } else if (type == -2) {
            title = "普通的鹿";
            pictures = DataModel.getDeer();
        } else if (type == -3) {
            title = "可爱兔子";
            pictures = DataModel.getLovely();
        } else {
            // For example, type 2 gives getHome().get(2), the pack the home grid lists third.
            DataModel pack = DataModel.getHome().get(type);
            title = pack.getTitle();
            pictures = pack.getImgs();
        }
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(title);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());

        List<String> urls = new ArrayList<>();
        for (int id : pictures) {
            urls.add("android.resource://" + getPackageName() + "/" + id);
        }
        StickerAdapter adapter = new StickerAdapter();
        adapter.addData(pictures);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            f.a.a.a imagePreview = f.a.a.a.l();
            imagePreview.F(this);
            imagePreview.H(position);
            imagePreview.G(urls);
            imagePreview.I(true);
            imagePreview.J(true);
            imagePreview.K();
        });
    }
}
