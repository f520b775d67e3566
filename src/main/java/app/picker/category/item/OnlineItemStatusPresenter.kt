/*
 * Maps a loading item's state onto a MediaOnlineItem view: each method copies the loading progress
 * into the item's checked index, then sets the matching status enum.
 */
package app.picker.category.item

import app.loading.model.LoadingItemInfo
import com.tencent.libui.iconlist.online.OnlineItemStatusEnum
import com.tencent.videocut.picker.view.MediaOnlineItem

class OnlineItemStatusPresenter(
    private val mediaItem: MediaOnlineItem
) {
    fun showLoading(info: LoadingItemInfo) {
        mediaItem.setCheckedIndex(info.loadingProgress)
        mediaItem.setStatus(OnlineItemStatusEnum.LOADING)
    }

    /**
     * Only the completed state also updates the selected flag; the loading, uncompleted and fail
     * states leave it as it was.
     */
    fun showCompleted(info: LoadingItemInfo, selected: Boolean) {
        mediaItem.setSelected(selected)
        mediaItem.setCheckedIndex(info.loadingProgress)
        mediaItem.setStatus(OnlineItemStatusEnum.COMPLETED)
    }

    fun showUncompleted(info: LoadingItemInfo) {
        mediaItem.setCheckedIndex(info.loadingProgress)
        mediaItem.setStatus(OnlineItemStatusEnum.UNCOMPLETED)
    }


    fun showFail(info: LoadingItemInfo) {
        mediaItem.setCheckedIndex(info.loadingProgress)
        mediaItem.setStatus(OnlineItemStatusEnum.FAIL)
    }
}
