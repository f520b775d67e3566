/*
 * Translates a download status into the two UI status enums used by sticker entries and online
 * item lists.
 */
package app.download.stretch

import com.tencent.libui.iconlist.online.OnlineItemStatusEnum
import com.tencent.libui.widget.sticker.StickerEntry
import com.tencent.videocut.download.DownloadStatus

/**
 * Paused and canceled downloads show as not started, and every status not listed here, including
 * pending and started, shows as downloading.
 */
fun DownloadStatus.toEntryState(): StickerEntry.DownloadState {
    return when (this) {
        DownloadStatus.PAUSED, DownloadStatus.CANCELED, DownloadStatus.NOT_STARTED -> StickerEntry.DownloadState.DOWNLOAD_NOT_STARTED
        DownloadStatus.FAILED -> StickerEntry.DownloadState.DOWNLOADED_ERROR
        DownloadStatus.COMPLETE -> StickerEntry.DownloadState.DOWNLOADED
        else -> StickerEntry.DownloadState.DOWNLOADING
    }
}

/**
 * Only pending, started and downloading count as loading here; paused, canceled, not started and
 * any other status fall to uncompleted.
 */
fun DownloadStatus.toOnlineItemStatus(): OnlineItemStatusEnum {
    return when (this) {
        DownloadStatus.FAILED -> OnlineItemStatusEnum.FAIL
        DownloadStatus.COMPLETE -> OnlineItemStatusEnum.COMPLETED
        DownloadStatus.PENDING, DownloadStatus.STARTED, DownloadStatus.DOWNLOADING -> OnlineItemStatusEnum.LOADING
        else -> OnlineItemStatusEnum.UNCOMPLETED
    }
}
