/*
 * Grid cell for an online media item: status callbacks from the base holder are forwarded to an
 * OnlineItemStatusPresenter, while bindData sizes the thumbnail and sets the selection mask and
 * overlay visibilities from the item's OnlineMediaWrapper. The item view is built from the
 * parent's context unless one is passed in, and the click listener is attached once at
 * construction.
 */
package app.picker.category.item

import android.view.ViewGroup
import app.guide.iconlist.adapter.ItemViewHolder
import app.loading.model.LoadingItemInfo
import download.switchmap.getFixThumbResolutionRatio
import download.switchmap.toVisibility
import app.picker.MediaPickerFilter
import app.preview.model.OnlineMediaWrapper
import app.util.DensityUtils
import app.util.ScreenUtils
import com.tencent.videocut.picker.view.MediaOnlineItem

class OnlineItemViewHolder(
    parent: ViewGroup,
    listener: MediaOnlineItem.ItemClickListener,
    private val onLineItem: MediaOnlineItem = createItemView(parent),
    private val iconHelper: MediaPickerFilter,
) : ItemViewHolder(onLineItem) {

    init {
        onLineItem.setMediaClickListener(listener)
    }

    private val presenter = OnlineItemStatusPresenter(onLineItem)

    override fun showLoading(info: LoadingItemInfo) {
        presenter.showLoading(info)
    }


    override fun showCompleted(info: LoadingItemInfo, selected: Boolean) {
        presenter.showCompleted(info, selected)

    }

    override fun bindData(info: LoadingItemInfo) {
        bindInfo(info)
    }

    override fun showUncompleted(info: LoadingItemInfo) {
        presenter.showUncompleted(info)
    }

    override fun showFailed(info: LoadingItemInfo) {
        presenter.showFail(info)
    }

    /**
     * Width of one of three columns: screen width minus twice DensityUtils.toPx(3f), divided by
     * three with integer division; if toPx(3f) is 9 on a 1080px screen, that gives (1080 - 18) / 3
     * = 354.
     */
    private val itemSize = (ScreenUtils.getScreenWidth() - DensityUtils.toPx(3f) * 2) / 3

    /**
     * When customMaterialData is not an OnlineMediaWrapper nothing is bound, so the view keeps
     * whatever it showed before.
     */
    private fun bindInfo(
        info: LoadingItemInfo
    ) {
        (info.data.customMaterialData as? OnlineMediaWrapper)?.let {
            bindCategory(it)
            onLineItem.data = it
        }
    }

    private fun bindCategory(
        media: OnlineMediaWrapper
    ) {
        // Height follows the media's thumbnail ratio and is truncated by toInt; an itemSize of 354
        // with a ratio of 1.5 gives a height of 531.
        val ratio = media.data.getFixThumbResolutionRatio()
        onLineItem.setThumbnailSize(
            width = itemSize, height = (itemSize * ratio).toInt()
        )

        // The mask is hidden only when the media is unselected and has no index (-1); otherwise
        // the select text is shown together with the value consumeId returns for the media id.
        if (!media.isSelected && media.selectIndex == -1) {
            onLineItem.hideSelectedMask()
        } else {
            onLineItem.showSelectedIndex(
                media.selectText, iconHelper.consumeId(media.data.id)
            )
        }

        onLineItem.setGoPreviewVisibility(
            iconHelper.isOutsideReplaceScene().toVisibility()
        )
        onLineItem.setMediaAddVisibility(
            iconHelper.matchesAddedMedia(media.mediaData).toVisibility()
        )

        // The disable mask shows only for items that are neither selectable nor selected, so a
        // selected item never gets it.
        onLineItem.setDisableMaskVisibility(
            (!media.isSelectable && !media.isSelected).toVisibility()
        )

    }


    companion object {
        private fun createItemView(parent: ViewGroup): MediaOnlineItem {
            return MediaOnlineItem(parent.context)
        }
    }
}
