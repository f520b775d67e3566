/*
 * Maps each download-state callback for an effect-group list item onto the matching online item
 * status. Every path logs the item's loading progress before it changes the status, and the
 * completed path also stores the selection first.
 */
package app.iconlist.online

import com.tencent.videocut.module.edit.main.effectgroup.template.subpage.EffectGroupOnlineItem
import app.loading.model.LoadingItemInfo
import com.tencent.libui.iconlist.online.OnlineItemStatusEnum

internal class EffectGroupItemStatus(private val onlineItem: EffectGroupOnlineItem) {

    fun showUncompleted(info: LoadingItemInfo) {
        with(onlineItem) {
            logDownloadProgress(info.loadingProgress)
            setStatus(OnlineItemStatusEnum.UNCOMPLETED)
        }
    }

    fun showFail(info: LoadingItemInfo) {
        with(onlineItem) {
            logDownloadProgress(info.loadingProgress)
            setStatus(OnlineItemStatusEnum.FAIL)
        }
    }

    fun showLoading(info: LoadingItemInfo) {
        with(onlineItem) {
            logDownloadProgress(info.loadingProgress)
            setStatus(OnlineItemStatusEnum.LOADING)
        }
    }

    /**
     * Selection is written into the business data before the status changes, and setSelected
     * leaves data that is not effect-group data untouched.
     */
    fun showCompleted(info: LoadingItemInfo, selected: Boolean) {
        info.setSelected(selected)
        with(onlineItem) {
            logDownloadProgress(info.loadingProgress)
            setStatus(OnlineItemStatusEnum.COMPLETED)
        }
    }
}
