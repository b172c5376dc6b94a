/*
 * Sticker editing screen: it takes an image path from the intent, shows that image in a
 * MagicImageView, and offers three pages of stickers in a tabbed pager whose picks go onto a
 * StickerView. Tabs and pager pages share one order, so tab i shows StickerFragment.newInstance(i
 * + 1). The save button merges the stickers with the image, writes the result out and records it
 * as a MyDiyModel.
 */
package bqb.manage.scq.activty;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bqb.manage.scq.ad.AdBaseActivity;
import bqb.manage.scq.base.BaseFragment;
import bqb.manage.scq.entity.MyDiyModel;
import bqb.manage.scq.fragment.StickerFragment;
import bqb.manage.scq.util.BitmapUtils;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.zero.magicshow.common.base.MagicBaseView;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.stickers.StickerView;
import com.zero.magicshow.stickers.StickerHelper;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zuobqb.shoudiy.sskh.R;

public class PicStickersActivity extends AdBaseActivity implements StickerFragment.OnStickerSelectedListener {

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pagers)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.sticker_view)
    StickerView sticker_view;
    @BindView(R.id.magic_image_view)
    MagicImageView magic_image_view;
    @BindView(R.id.fl_image)
    FrameLayout fl_image;
    /**
     * Keys are page positions as decimal strings, e.g. selecting page 2 stores "2" -> true; a page
     * is stored only on its first selection.
     */
    private Map<String, Boolean> visitedPages = new HashMap<>();
    /**
     * Built once in initViewPager and handed to the adapter, which serves these same instances by
     * index.
     */
    private ArrayList<BaseFragment> fragments;
    private String picturePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stickers;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("DIY制作");

        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topbar.addRightImageButton(R.mipmap.save_icon, R.id.topbar_right_btn).setOnClickListener(this::onSaveClick);

        String url = getIntent().getStringExtra("path");
        // A missing or empty "path" extra ends the screen; the early return keeps
        // loadBackgroundImage and the pager setup from running without a picture.
        if (url == null || url.isEmpty()) {
            Toast.makeText(this, "t", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {
            picturePath = url;
        }

        // picturePath is set by now, which the delayed decode in loadBackgroundImage relies on.
        loadBackgroundImage();
        initViewPager();
        initTabs();

        ViewGroup container = findViewById(R.id.bannerView2);
        loadBanner(bannerView, container);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        saveDiy();
    }

    private void initTabs() {
        com.qmuiteam.qmui.widget.tab.QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0F);
        // Both sizes are 13sp, converted to pixels for the current display.
        int hSize = QMUIDisplayHelper.sp2px(this, 13);
        int vSize = QMUIDisplayHelper.sp2px(this, 13);
        builder.setTextSize(hSize, vSize);

        int normalColor = Color.parseColor("#9A978A");
        int selectColor = Color.parseColor("#413907");
        builder.setColor(normalColor, selectColor);
        builder.setDynamicChangeIconColor(false);
        // One builder makes all three tabs: each build call takes the text set just before it, so
        // setText must precede its build.
        com.qmuiteam.qmui.widget.tab.QMUITab cuteRabbitTab, crazyRabbitTab, deerTab;
        builder.setText("可爱兔子");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        cuteRabbitTab = builder.build(this);
        builder.setText("疯狂兔子");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        crazyRabbitTab = builder.build(this);
        builder.setText("普通的鹿");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        deerTab = builder.build(this);
        // Tabs are added in the same order as the fragments in initViewPager, which pairs each
        // title with its sticker page; notifyDataChanged then shows them.
        tabSegment.addTab(cuteRabbitTab);
        tabSegment.addTab(crazyRabbitTab);
        tabSegment.addTab(deerTab);
        tabSegment.notifyDataChanged();
    }

    private void initViewPager(){
        fragments = new ArrayList<>();
        fragments.add(StickerFragment.newInstance(1));
        fragments.add(StickerFragment.newInstance(2));
        fragments.add(StickerFragment.newInstance(3));
        viewPager.setAdapter(new PicStickersActivity.StickerPagerAdapter(getSupportFragmentManager(),fragments));
        // With swiping off, the page changes only through the tab segment.
        viewPager.setSwipeable(false);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                if(!visitedPages.containsKey(String.valueOf(position))){
                    visitedPages.put(String.valueOf(position), true);
                }
            }
        });

        // Links the tab segment to the pager; the tabs themselves are added by initTabs, which
        // initViews calls after this.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    @Override
    public void onStickerSelected(int id) {
        // Each picked id goes straight to StickerHelper.addSticker, placing that sticker on the
        // StickerView.
        StickerHelper.addSticker(sticker_view, id);
    }

    /**
     * getItem returns the prebuilt fragments rather than creating new ones, so position n is
     * always fragments.get(n) and getCount is three here.
     */
    private class StickerPagerAdapter extends FragmentPagerAdapter{
        private List<BaseFragment> fragments;
        public StickerPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    private void loadBackgroundImage() {
        // The decode runs 500 ms later on the UI thread, posted through the top bar; it reads
        // picturePath at that time, not when posted.
        topbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                magic_image_view.setGLScaleType(MagicBaseView.c.CENTER_CROP);
                // Both bounds are 640dp in pixels, e.g. 1920 by 1920 on a display with density 3.
                Bitmap background = BitmapUtils.decodeBitmap(picturePath,
                        QMUIDisplayHelper.dp2px(context, 640),
                        QMUIDisplayHelper.dp2px(context, 640));
                magic_image_view.setImageBitmap(background);
                magic_image_view.setZOrderOnTop(false);
            }
        }, 500);
    }

    private void saveDiy() {
        // Order matters: the sticker layer is flattened and merged with the current image, the
        // merged bitmap is put back into magic_image_view, and only then is the view's bitmap read
        // for saving.
        Bitmap bitmap = sticker_view.createBitmap();
        Bitmap newBitmap = BitmapUtils.mergeBitmap(magic_image_view.getBitmap(), bitmap);
        magic_image_view.setImageBitmap(newBitmap);
        magic_image_view.e();
        Bitmap bit = magic_image_view.getBitmap();
        // The string saveBitmap returns becomes the record's image and createTitle supplies its
        // title before save stores the MyDiyModel.
        String url = BitmapUtils.saveBitmap(context, bit);
        String title = BitmapUtils.createTitle();
        MyDiyModel myDiyModel = new MyDiyModel();
        myDiyModel.setImg(url);
        myDiyModel.setTitle(title);
        myDiyModel.save();
        Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show();
    }


}
