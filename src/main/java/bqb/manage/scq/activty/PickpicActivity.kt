/*
 * Shows the device's media in a three-column grid once storage access is granted, lets the user
 * pick one item, and hands the picked path to the sticker editor. initViews wires the top bar,
 * adapter, grid and editor button, then checks permission. The adapter reports picks back through
 * onMediaSelected, which stores selectedMedia and toggles the editor button. refreshContent
 * reloads the grid when access is already held. Without access, an empty view offers a button that
 * requests MANAGE_EXTERNAL_STORAGE and loads the media once it is granted.
 */
package bqb.manage.scq.activty

import android.Manifest
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import bqb.manage.scq.ad.AdBaseActivity
import bqb.manage.scq.b.PickpicAdapter
import bqb.manage.scq.d.MediaLoader
import bqb.manage.scq.d.PermissionHelper
import bqb.manage.scq.entity.MediaModel

import kotlinx.android.synthetic.main.activity_picker_video.*

import thirdparty.permission.core.PermissionChecker

import zuobqb.shoudiy.sskh.R

class PickpicActivity : AdBaseActivity(), PickpicAdapter.ItemListener {

    private lateinit var adapter: PickpicAdapter
    private var selectedMedia: MediaModel? = null

    override fun getLayoutId(): Int = R.layout.activity_picker_video

    override fun initViews() {
        topBar.setTitle("所有图片")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        adapter = PickpicAdapter(arrayListOf())
        adapter.setListener(this)

        recycler_picker_video.layoutManager = GridLayoutManager(this, 3)
        recycler_picker_video.adapter = adapter
        (recycler_picker_video.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The button is only visible after onMediaSelected stores a non-null pick, which the !! in
        // openEditor relies on.
        ib_picker_video.setOnClickListener { openEditor() }

        checkPermissionAndLoad()
        loadBanner(adContainer, findViewById<ViewGroup>(R.id.bannerView2))
    }

    override fun refreshContent() {
        super.refreshContent()
        // Either permission counts as access, the same test as checkPermissionAndLoad, but here a
        // denial shows nothing.
        if (PermissionChecker.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) || PermissionChecker.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadMedia()
        }
    }

    override fun onMediaSelected(media: MediaModel?) {
        // A null pick clears the selection and hides the editor button.
        selectedMedia = media
        ib_picker_video.setVisibility(if (selectedMedia != null) View.VISIBLE else View.GONE)
    }

    private fun checkPermissionAndLoad() {
        if (PermissionChecker.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) || PermissionChecker.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadMedia()
        } else {
            showPermissionDenied()
        }
    }

    private fun loadMedia() {
        MediaLoader.load(this, object : MediaLoader.MediaLoadCallback {
            override fun onLoaded(list: ArrayList<MediaModel>) {
                // Hides the permission message that showPermissionDenied may have put up.
                emptyView.hide()
                adapter.setData(list)
                // The empty icon appears only when no media was found.
                iv_empty.setVisibility(if (adapter.itemCount > 0) View.GONE else View.VISIBLE)
            }
        })
    }

    private fun showPermissionDenied() {
        emptyView.show(false, "未授予权限，无法访问媒体库！", null, "打开权限", object : View.OnClickListener {
            override fun onClick(v: View) {
                PermissionHelper.request(this@PickpicActivity, object : PermissionHelper.PermissionCallback {
                    // Only a grant has a callback, so after a refusal the permission message stays
                    // on screen.
                    override fun onGranted() { loadMedia() }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            }
        })
    }

    private fun openEditor() {
        PsStickerActivity.start(this, selectedMedia!!.path)
        // Finishing removes the picker, so going back from the editor does not return here.
        finish()
    }
}
