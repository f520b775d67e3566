/*
 * Bridges download-core types: it turns an ErrorInfo into a DownloadError, wraps a DownloadTask in
 * a DownloadTaskLiveData, and finds a manager's task for a stored download record.
 */
package app.download.status

import app.error.ErrorInfo
import com.tencent.videocut.download.RelativeDownload
import com.tencent.videocut.entity.ResourceDownloadEntity
import com.tencent.videocut.resource.download.DownloadTaskLiveData
import download.core.DownloadError
import download.core.DownloadManager
import download.core.DownloadResolver
import download.core.DownloadTask
import download.core.DownloadableRes

fun ErrorInfo.toDownloadError(): DownloadError = DownloadError(errorCode, errorMsg)

/**
 * 转变为LiveData
 */
fun DownloadTask.toLiveData(
    downloader: DownloadManager,
    material: DownloadableRes,
    download: RelativeDownload?,
    dataProcessor: DownloadResolver
) = DownloadTaskLiveData(downloader, this, download, material, dataProcessor)

/**
 * 查找下载的任务，根据文件路径确定是哪一个任务
 */
fun DownloadManager.findTask(res: ResourceDownloadEntity): DownloadTask? {
    val filePath = res.filePath
    // A task matches when its fileName equals the record's filePath; the first match is returned,
    // or null when there is none.
    return getTasks().find { task -> task.fileName == filePath }
}
