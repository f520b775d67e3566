/*
 * Copies a download's status onto an online item and tells the caller whether the download
 * finished. The item keeps the same instance and is returned so calls can be chained. The callback
 * also gets the raw DownloadInfo, so callers can read more than the boolean.
 */
package app.download

import app.download.stretch.toOnlineItemStatus
import app.online.item.OnlineItem
import com.tencent.videocut.download.DownloadStatus
import download.core.DownloadInfo
import download.core.DownloadableRes

object DownloadStatusHelper {

    /**
     * Mutates and returns the same itemInfo instance. COMPLETE is the only status that passes
     * true to the callback. PAUSED and CANCELED skip the callback entirely.
     */
    fun <T : OnlineItem> applyDownloadStatus(
        downloadInfo: DownloadInfo<DownloadableRes>,
        itemInfo: T,
        callback: (isCompleted: Boolean, downloadInfo: DownloadInfo<DownloadableRes>) -> Unit
    ): T {
        // The status is written before the branch, so the item is updated for every status,
        // including the ones that get no callback.
        itemInfo.status = downloadInfo.status.toOnlineItemStatus()
        when (downloadInfo.status) {
            DownloadStatus.NOT_STARTED -> callback(false, downloadInfo)
            DownloadStatus.PENDING -> callback(false, downloadInfo)
            DownloadStatus.STARTED -> callback(false, downloadInfo)
            DownloadStatus.DOWNLOADING -> callback(false, downloadInfo)
            // Unit makes this branch do nothing, but the item status set above has still changed.
            DownloadStatus.PAUSED -> Unit
            DownloadStatus.COMPLETE -> callback(true, downloadInfo)
            DownloadStatus.FAILED -> callback(false, downloadInfo)
            DownloadStatus.CANCELED -> Unit
            DownloadStatus.RELATIVE_DOWNLOADING -> callback(false, downloadInfo)
        }
        return itemInfo
    }

}
