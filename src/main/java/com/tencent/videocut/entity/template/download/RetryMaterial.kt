/*
 * Tracks a material's identity, its download state and how many retries it has used; each caller
 * passes in the retry limit instead of storing it here.
 */
package com.tencent.videocut.entity.template.download

import download.core.DownloadInfo
import download.core.DownloadableRes
import com.tencent.videocut.download.DownloadStatus

open class RetryMaterial(
    val id: String,
    val name: String,
    val packageUrl: String,
    var usedRetryTimes: Int = 0,
    var downloadInfo: DownloadInfo<DownloadableRes>
) {
    private fun canRetry(totalRetryTimes: Int) = usedRetryTimes < totalRetryTimes

    fun available() = packageUrl.isNotEmpty()

    /** A failed download is reported as not started while retries remain. */
    fun getRetryStatus(totalRetryTimes: Int): DownloadStatus =
        if (canRetry(totalRetryTimes) && downloadInfo.status == DownloadStatus.FAILED) DownloadStatus.NOT_STARTED else downloadInfo.status

    /**
     * Uses up one retry and returns true only while below the limit; with a limit of 3, calls at
     * counts 0, 1 and 2 succeed and the next returns false.
     */
    fun retry(totalRetryTimes: Int): Boolean {
        return if (canRetry(totalRetryTimes)) {
            usedRetryTimes++
            true
        } else {
            false
        }
    }
}
