/*
 * Describes one download of an entity of type T: its status, save path, progress, error, and the
 * status and save paths of related resources. The companion offers two builders. success yields a
 * COMPLETE record at progress 100 with the related save paths and the all-related-succeeded flag.
 * failure yields a FAILED record whose error message is derived from the code.
 */
package download.core

import com.tencent.videocut.download.DownloadStatus

/**
 * 下载信息
 */
data class DownloadInfo<T>(
    val status: DownloadStatus,
    val entity: T,
    val savePath: String = "",
    val progress: Int = 0,
    val error: DownloadError? = null,
    /** 相关下载资源状态 */
    val relativeDownloadStatus: Map<String, Pair<DownloadStatus, Int>>? = null,
    /** 相关下载资源保存路径 */
    val relativeDownloadSavePath: Map<String, String>? = null,
    /** 是否所有相关下载资源下载成功 */
    val isAllRelativeDownloadSuccess: Boolean = true
) {
    companion object {
        fun <T> success(
            entity: T,
            savePath: String,
            relativeDownloadSavePath: Map<String, String>?,
            isAllRelativeDownloadSuccess: Boolean,
        ): DownloadInfo<T> {
            return DownloadInfo(
                DownloadStatus.COMPLETE,
                entity,
                savePath,
                progress = 100,
                relativeDownloadSavePath = relativeDownloadSavePath,
                isAllRelativeDownloadSuccess = isAllRelativeDownloadSuccess,
            )
        }

        fun <T> failure(entity: T, errorCode: Int): DownloadInfo<T> {
            // Only codes -1, 0 and 2 have their own messages; any other code, for example 5, gets
            // "unknown".
            val errorMsg = when (errorCode) {
                -1 -> "invalid download url"
                0 -> "fail to unzip file"
                2 -> "no record found"
                else -> "unknown"
            }
            // savePath keeps its empty default and progress stays 0, so a failed record carries no
            // location.
            return DownloadInfo<T>(
                DownloadStatus.FAILED, entity,
                error = DownloadError(errorCode, errorMsg)
            )
        }
    }
}
