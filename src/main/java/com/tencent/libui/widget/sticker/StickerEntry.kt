/*
 * Carries a sticker's download state for StickerItemView to show.
 */
package com.tencent.libui.widget.sticker

data class StickerEntry(
    val downloadState: DownloadState
) {
    enum class DownloadState {
        DOWNLOADED_ERROR,
        DOWNLOADED,
        DOWNLOADING,
        DOWNLOAD_NOT_STARTED
    }
}
