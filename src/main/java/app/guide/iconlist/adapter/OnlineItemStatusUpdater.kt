/*
 * Maps the adapter's item states onto the OnlineIconItem status values. Only the loading state
 * reads the item's progress, and only the completed state changes the view's selected flag; the
 * other two set the status alone.
 */
package app.guide.iconlist.adapter

import app.loading.model.LoadingItemInfo
import com.tencent.libui.iconlist.online.OnlineIconItem
import com.tencent.libui.iconlist.online.OnlineItemStatusEnum

/**
 * 〈线上元素的状态绑定器〉
 *
 */
class OnlineItemStatusUpdater(private val iconView: OnlineIconItem) {
    fun setUncompleted(state: LoadingItemInfo) {
        iconView.setStatus(OnlineItemStatusEnum.UNCOMPLETED)
    }

    fun setFailed(state: LoadingItemInfo) {
        iconView.setStatus(OnlineItemStatusEnum.FAIL)
    }

    fun setLoading(state: LoadingItemInfo) {
        iconView.setPosition(state.loadingProgress)
        iconView.setStatus(OnlineItemStatusEnum.LOADING)
    }

    fun setCompleted(state: LoadingItemInfo, selected: Boolean) {
        iconView.isSelected = selected
        iconView.setStatus(OnlineItemStatusEnum.COMPLETED)
    }
}
