package download.core

import com.tencent.videocut.download.DownloadStatus

/**
 * 批量下载的下载信息
 */
data class BatchDownloadInfo<T>(
    val status: DownloadStatus = DownloadStatus.NOT_STARTED,
    val progress: Int = 0,
    val error: DownloadError? = null,
    val detail: Map<String, DownloadInfo<T>> = emptyMap()
)
