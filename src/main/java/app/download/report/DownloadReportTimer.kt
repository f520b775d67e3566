/*
 * Measures how long a download actually runs, leaving out paused spans, and reports one result
 * event when it fails or completes. onDownloadStatusChanged drives the timer: STARTED resumes,
 * PAUSED pauses, and FAILED and COMPLETE call finish. finish adds any running span to the
 * accumulated total, reports it with the material and category ids from reportInfo, and clears the
 * state. A startTime of -1 marks the timer as stopped, and pause, resume and finish read and
 * change this shared state under the object's lock.
 */
package app.download.report

import android.os.SystemClock
import download.core.DownloadInfo
import download.core.DownloadableRes
import download.core.ReportInfo
import app.error.ErrorInfo
import app.report7.ElementReporter
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.RelativeDownload

class DownloadReportTimer(
    val reportInfo: ReportInfo,
    private var startTime: Long = -1L,
    private var accumulatedTime: Long = 0L
) {
    @Synchronized
    fun pause() {
        // A pause while stopped does nothing, so a repeated PAUSED status cannot count the same
        // span twice.
        if (-1L == startTime) {
            return
        }
        accumulatedTime += SystemClock.elapsedRealtime() - startTime
        startTime = -1L
    }

    @Synchronized
    fun resume() {
        // A resume while already running keeps the earlier start, so a repeated STARTED status
        // does not drop time.
        if (-1L == startTime) {
            startTime = SystemClock.elapsedRealtime()
        }
    }

    fun reset() {
        startTime = -1L
        accumulatedTime = 0L
    }

    @Synchronized
    fun finish(success: Boolean, errorInfo: ErrorInfo? = null) {
        // If nothing was timed, no event is sent, so a second finish after a report stays silent.
        if (-1L == startTime && 0L == accumulatedTime) {
            return
        }
        // For example, 300 ms accumulated plus a span that started 200 ms ago gives a cost of 500
        // ms.
        val restTime = if (-1L == startTime) {
            0L
        } else {
            SystemClock.elapsedRealtime() - startTime
        }
        reportResult(success, restTime + accumulatedTime, errorInfo)
        // Clearing here means later calls report nothing until resume starts a new span.
        reset()
    }

    fun onDownloadStatusChanged(relativeDownload: RelativeDownload, info: DownloadInfo<DownloadableRes>) {
        when (info.status) {
            DownloadStatus.STARTED -> resume()
            DownloadStatus.PAUSED -> pause()
            DownloadStatus.FAILED -> {
                val error = info.error
                finish(
                    false,
                    if (error != null) {
                        ErrorInfo(error.errorCode, error.errorMsg)
                    } else {
                        // A failure without error details is reported with code -2.
                        ErrorInfo(-2, "relative download fail")
                    }
                )
            }
            DownloadStatus.COMPLETE -> {
                // With isContinueOnFailure set, completion counts as success even when some
                // relative downloads failed.
                val isSuccess = if (relativeDownload.isContinueOnFailure) {
                    true
                } else {
                    info.isAllRelativeDownloadSuccess
                }
                finish(
                    isSuccess,
                    if (!isSuccess) {
                        ErrorInfo(-2, "relative download fail")
                    } else {
                        null
                    }
                )
            }
            else -> {}
        }
    }

    private fun reportResult(success: Boolean, costTime: Long, errorInfo: ErrorInfo?) {
        val resultType = if (success) {
            "1"
        } else {
            "2"
        }
        val reportData = mutableMapOf(
            "material_id" to reportInfo.materialId,
            "category_id" to reportInfo.categoryId,
            "cost_time" to "$costTime",
            "result_type" to resultType,
        )
        // The error fields are only added when errorInfo is given.
        if (errorInfo != null) {
            reportData["error_code"] = errorInfo.errorCode.toString()
            reportData["error_msg"] = errorInfo.errorMsg ?: ""
        }
        ElementReporter.reportEvent("tvc_material_download_result", reportData)
    }
}
