package com.tencent.videocut.resdownload

import com.tencent.videocut.download.DownloadStatus

/**
 * State of one batch of downloads: [percent] 0..100 over the batch, [results] the finished ones by
 * url, [error] the first failure.
 */
data class DownloadState<T>(
    val status: DownloadStatus,
    val percent: Int = 0,
    val results: Map<String, T> = mapOf(),
    val error: Error? = null
) {
    data class Error(val code: Int, val message: String)
}
