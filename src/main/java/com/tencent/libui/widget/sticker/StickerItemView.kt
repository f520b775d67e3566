/*
 * Shows one sticker cell. It inflates its layout into itself, looks up the thumbnail, selection
 * indicator, loading view and download icon, and gives the thumbnail rounded corners. bindState
 * maps a download state onto the icon and the loading view, selection is mirrored onto the
 * indicator and the thumbnail, and loadThumbnail fetches the image by URL. Every child view is
 * nullable, so each setter does nothing when its view is absent.
 */
package com.tencent.libui.widget.sticker

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.ImageLoader2
import app.util.ThemeUtil
import app.res5.ColorRes
import app.res4.IdRes
import app.res4.LayoutRes
import com.tencent.libui.iconlist.online.LoadingView

class StickerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes){
    private var thumbnail: ImageView?
    private var selectedIndicator: ImageView?
    private var loadingView: LoadingView?
    private var downloadIcon: ImageView?

    init {
        inflate(getContext(), LayoutRes.item_sticker, this)
        thumbnail = findViewById(IdRes.sticker_thumbnail)
        selectedIndicator = findViewById(IdRes.sticker_item_selected_iv)
        loadingView = findViewById(IdRes.progress_bar)
        downloadIcon = findViewById(IdRes.download_ic)
        setRadius(thumbnail)
        // Starts with the indicator hidden and the thumbnail unselected.
        setSelected(false)
    }

    private fun setRadius(imageView: View?) {
        // 圆角设置
        imageView?.outlineProvider = object: ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline is rebuilt from the current size on every query, so the rounding
                // follows layout changes. The radius comes from a theme attribute resolved against
                // the context.
                val selfRect = Rect(0, 0, view.width, view.height)
                val radius = context.resources.getDimension(ThemeUtil
                        .getThemeAttrResourceId(ColorRes.te_edit_effect_item_radium, context))
                outline.setRoundRect(selfRect, radius)
            }

        }
        // Without clipping, the outline shapes only shadows, not the drawn image.
        imageView?.clipToOutline = true
    }

    fun bindState(entry: StickerEntry, selectedIndex: Int) {
        // DOWNLOADED_ERROR falls to the else branch and leaves both views as they were.
        when(entry.downloadState) {
            StickerEntry.DownloadState.DOWNLOAD_NOT_STARTED -> {
                setDownloadIconVisible(true)
                setLoading(false)
            }
            StickerEntry.DownloadState.DOWNLOADING -> {
                setDownloadIconVisible(false)
                setLoading(true)
            }
            StickerEntry.DownloadState.DOWNLOADED -> {
                setDownloadIconVisible(false)
                setLoading(false)
            }

            else -> {}
        }
    }

    fun setDownloadIconVisible(visible: Boolean) {
        downloadIcon?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLoading(visible: Boolean) {
        loadingView?.visibility = if (visible) View.VISIBLE else View.GONE
        loadingView?.let {
            // The loading view is resumed only while it is visible and paused otherwise.
            if (visible) it.resume() else it.pause()
        }
    }

    override fun isSelected(): Boolean {
        // Reads the thumbnail's flag, because setSelected never sets the view's own flag. Returns
        // false when the thumbnail is missing.
        return thumbnail?.isSelected ?: false
        }

    /**
     * The indicator's visibility and the thumbnail's selected state change here. The view's own selected flag is not set.
     */
    override fun setSelected(isSelect: Boolean) {
        selectedIndicator?.visibility = if (isSelect) View.VISIBLE else View.GONE
        thumbnail?.isSelected = isSelect
    }

    fun loadThumbnail(thumbnailUrl: String) {
        // Empty URLs are skipped, which leaves any earlier image in place.
        if (thumbnail != null && !TextUtils.isEmpty(thumbnailUrl)) {
            ImageLoader2.load(context, thumbnailUrl).into(thumbnail!!)
        }
    }
}
