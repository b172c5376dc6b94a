/*
 * Places stickers over a chosen picture and saves the merged result as a new image. initViews
 * returns early when there is no picture. Otherwise it loads the picture, sizes the preview and
 * the sticker layer to fit the frame, and builds three tabs paired with three StickerFragment
 * pages. Picks from those fragments reach onStickerSelected, which adds them to the sticker view.
 * The save button calls the base savePicture, and the base's onSaveReady posts saveSticker.
 * saveSticker merges the image and stickers on a background thread, writes and scans the file,
 * records it as a MyDiyModel and closes the screen.
 */
package bqb.manage.scq.activty

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import bqb.manage.scq.App
import bqb.manage.scq.base.BaseFragment
import bqb.manage.scq.util.BitmapUtils
import bqb.manage.scq.d.MediaLoader
import bqb.manage.scq.entity.MyDiyModel
import bqb.manage.scq.fragment.StickerFragment

import com.zero.magicshow.stickers.StickerHelper

import kotlinx.android.synthetic.main.activity_ps_sticker.*

import org.jetbrains.anko.startActivity

import com.qmuiteam.qmui.util.QMUIDisplayHelper

import zuobqb.shoudiy.sskh.R

import kotlin.concurrent.thread

/**
 * 贴纸添加界面
 */
class PsStickerActivity : BasePictureActivity(), StickerFragment.OnStickerSelectedListener {

    private lateinit var fragments: ArrayList<BaseFragment>

    override fun getLayoutId(): Int = R.layout.activity_ps_sticker

    override fun initViews() {
        // Returning here skips all view setup when finishIfNoPicture reports no picture.
        if (finishIfNoPicture()) return
        topBar.setTitle("贴纸")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.save_icon, R.id.topbar_right_btn).setOnClickListener { savePicture() }

        // The first lambda receives the decoded bitmap. The second shows an error anchored on the
        // top bar.
        loadPicture({ fitPreviewToFrame(it) }, { showError(topBar, "图片错误") })
        setupTabs()
        setupPager()
    }

    override fun onSaveReady() {
        super.onSaveReady()
        // Posting runs saveSticker later on the main thread, after the current UI work finishes.
        topBar.post { saveSticker() }
    }

    private fun setupTabs() {
        val builder = tabs.tabBuilder()
        builder.setTypeface(null, Typeface.DEFAULT_BOLD)
        builder.setSelectedIconScale(1.0f).setTextSize(QMUIDisplayHelper.dp2px(this, 13), QMUIDisplayHelper.dp2px(this, 13))
            .setColor(Color.parseColor("#9A978A"), Color.parseColor("#413907"))
            .setDynamicChangeIconColor(false)
        // The builder is reused, so each tab keeps the shared settings and only its text changes.
        // Tab order must match the page order in setupPager.
        val cuteRabbitTab = builder.setText("可爱兔子").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this)
        val crazyRabbitTab = builder.setText("疯狂兔子").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this)
        val deerTab = builder.setText("普通的鹿").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this)
        tabs.addTab(cuteRabbitTab)
        tabs.addTab(crazyRabbitTab)
        tabs.addTab(deerTab)
        tabs.notifyDataChanged()
    }

    private fun setupPager() {
        fragments = arrayListOf()
        // Pages 1, 2 and 3 line up with the three tabs in the order they were added.
        fragments.add(StickerFragment.newInstance(1))
        fragments.add(StickerFragment.newInstance(2))
        fragments.add(StickerFragment.newInstance(3))

        pagers.setAdapter(StickerPagerAdapter(supportFragmentManager, fragments))
        // With swiping off, the page changes only when a tab is selected.
        pagers.setSwipeable(false)
        pagers.addOnPageChangeListener(PageChangeListener())
        tabs.setupWithViewPager(pagers, false)
    }

    /**
     * All three callbacks are empty, so registering this listener adds no behaviour.
     */
    private class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
    }

    private fun saveSticker() {
        // With no sticker placed there is nothing to merge, so the screen closes without saving.
        if (sticker.isNoneSticker()) {
            finish()
            return
        }
        sticker.setLocked(true)
        thread {
            // This is the bitmap set by fitPreviewToFrame. The sticker layer was given the same
            // size, so the two layers line up when merged.
            val bitmap = (image.drawable as BitmapDrawable).bitmap
            val clippedBitmap = BitmapUtils.mergeBitmap(bitmap, sticker.createBitmap())
            // This name is only used as the record's title; the stored image path is the one
            // saveBitmap returns.
            val fileName = "${App.getContext().getDirectory()}/${BitmapUtils.createTitle()}"
            val path = BitmapUtils.saveBitmap(context, clippedBitmap)
            // Scanning the saved file makes it visible to other media queries.
            MediaLoader.scanFile(context, path)
            Log.d("TAG", "path:" + path)
            // hideLoading, the record save, the toast and finish all run back on the UI thread.
            runOnUiThread {
                hideLoading()
                val myDiy = MyDiyModel().apply {
                    img = path
                    title = fileName
                }
                myDiy.save()
                Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    override fun onStickerSelected(resId: Int) {
        StickerHelper.addSticker(sticker, resId)
    }

    /**
     * Fits the bitmap inside the frame without changing its aspect ratio. For a 1000x500 bitmap
     * (rate 2) in a 600x600 frame (rate 1), 2 > 1, so the image becomes 600x300. A 500x1000 bitmap
     * (rate 0.5) becomes 300x600. Posting waits until the frame has been laid out, so its width
     * and height are set.
     */
    private fun fitPreviewToFrame(b: Bitmap) {
        fl_picture.post {
            val imageLp = image.layoutParams
            val bitmapRate = b.width.toFloat() / b.height
            val frameRate = fl_picture.width.toFloat() / fl_picture.height
            if (bitmapRate > frameRate) {
                imageLp.width = fl_picture.width
                imageLp.height = (fl_picture.width / bitmapRate).toInt()
            } else {
                imageLp.width = (fl_picture.height * bitmapRate).toInt()
                imageLp.height = fl_picture.height
            }
            image.layoutParams = imageLp
            image.setImageBitmap(b)

            // Matching the sticker layer to the image keeps stickers within the visible picture.
            val stickerLp = sticker.layoutParams
            stickerLp.width = imageLp.width
            stickerLp.height = imageLp.height
            sticker.layoutParams = stickerLp
        }
    }

    private class StickerPagerAdapter(fm: FragmentManager, private val items: List<BaseFragment>) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int = items.size
        /**
         * Returns the instances built once in setupPager rather than creating new ones.
         */
        override fun getItem(position: Int): Fragment = items[position]
    }

    companion object Navigator {
        fun start(context: Context?, picture: String) {
            // A null context starts nothing.
            if (context != null) {
                context.startActivity<PsStickerActivity>("Picture" to picture)
            }
        }
    }
}
