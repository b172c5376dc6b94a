/*
 * Fills the seven @BindView fields of PicStickersActivity from the given root view. Each
 * findRequiredViewAsType call looks up one id and casts it to the field's type, throwing if the
 * view is missing; the quoted field name only labels that error. Ids and field names differ in
 * places, e.g. tabs feeds tabSegment and pagers feeds viewPager, so a layout id rename must be
 * matched here and in the @BindView annotations.
 */
package bqb.manage.scq.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.stickers.StickerView;

import zuobqb.shoudiy.sskh.R;

public class PicStickersActivity_ViewBinding implements Unbinder {
    public PicStickersActivity_ViewBinding(PicStickersActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.sticker_view = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'sticker_view'", StickerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagers, "field 'viewPager'", QMUIViewPager.class);
        target.magic_image_view = Utils.findRequiredViewAsType(source, R.id.magic_image_view, "field 'magic_image_view'", MagicImageView.class);
        target.fl_image = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'fl_image'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
