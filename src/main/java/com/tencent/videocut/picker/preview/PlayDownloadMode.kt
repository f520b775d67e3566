/*
 * Two modes for preview playback: play after the download finishes, or play while it is still
 * downloading.
 */
package com.tencent.videocut.picker.preview

public enum class PlayDownloadMode {
    PlayAfterDownload,
    PlayWhileDownloading
}
