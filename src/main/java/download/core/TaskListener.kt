package download.core

import app.error.ErrorInfo

/**
 * Receives lifecycle callbacks for a download task. Only onStart has a default empty body, so
 * implementers must handle every other event.
 */
interface TaskListener {

    fun onStart(task: DownloadTask) {}

    fun onFailed(task: DownloadTask, errorInfo: ErrorInfo)

    fun onPause(task: DownloadTask)

    fun onResume(task: DownloadTask)

    fun onComplete(task: DownloadTask)

    fun onProgress(task: DownloadTask)

    fun onCancel(task: DownloadTask)
}
