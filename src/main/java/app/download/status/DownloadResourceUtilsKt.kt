/*
 * Provides helpers for downloadable resources: zip detection by URL, the unzip directory, identity
 * comparison, a DAO lookup, and folding one sub-download into a batch result. Every identity check
 * here delegates to isSameIdentify. The batch update recomputes progress, status and error from
 * the whole detail map on each call and returns a new copy, leaving the receiver unchanged.
 */
package app.download.status

import app.cache.dao.ResourceDownloadDao
import app.util.UrlUtil
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.ResourceDownloadEntity
import download.core.BatchDownloadInfo
import download.core.DownloadInfo
import download.core.DownloadableRes
import download.core.resolveSavePath
import java.io.File

/**
 * 通过下载地址判断是不是压缩文件
 */
fun DownloadableRes.isZip() = UrlUtil.isZipUrl(downloadUrl)

/**
 * 查找解压后的路径
 */
fun DownloadableRes.resolveUnzipDir(): String {
    val saveResPath = resolveSavePath()
    // The unzip directory is a folder named "unzip" inside the directory of the saved file.
    return File(saveResPath.fileDir, "unzip").absolutePath
}

/**
 * For example, ("a", 1) and ("a", 2) count as the same resource, while ("a", 1) and ("b", 1) do
 * not.
 */
fun isSameIdentify(
    oldIdentify: String,
    oldVersion: Int,
    newIdentify: String,
    newVersion: Int
): Boolean =
    oldIdentify == newIdentify // 仅比较 identify，不比较版本

fun isSameIdentifyAs(
    oldIdentify: String,
    oldVersion: Int,
    newDownloadableRes: DownloadableRes
): Boolean =
    isSameIdentify(oldIdentify, oldVersion, newDownloadableRes.identify, newDownloadableRes.version)

/**
 * 判断是否是同一个资源
 */
fun DownloadableRes.isSameAs(newIdentify: String, version: Int = 0): Boolean =
    isSameIdentify(identify, this.version, newIdentify, version)

/**
 * 判断DownloadableRes是否为同一个资源
 */
fun DownloadableRes.isSameResource(newDownloadableRes: DownloadableRes): Boolean =
    isSameIdentify(
        identify,
        version,
        newDownloadableRes.identify,
        newDownloadableRes.version
    )

/**
 * 查询下载任务相关实体
 */
fun DownloadableRes.synQueryDownloadEntity(dao: ResourceDownloadDao): ResourceDownloadEntity? =
    dao.findResourceDownloadByType(this.identify, this.version)

/**
 * 根据子任务更新整体任务输出
 */
fun <T> BatchDownloadInfo<T>.update(
    downloadUrl: String,
    info: DownloadInfo<T>
): BatchDownloadInfo<T> {
    // The detail map is copied first so the original batch stays unchanged; the entry for this URL
    // is then added or replaced.
    val detail = this.detail.toMutableMap()
    detail[downloadUrl] = info
    val progress =
        detail.values.sumOf { it.progress } / detail.values.size.coerceAtLeast(1)
    val status = resolveStatus(detail)
    // The incoming sub-task's error is used only when the overall status is FAILED or CANCELED;
    // otherwise the previous batch error is kept.
    val error = when (status) {
        DownloadStatus.FAILED, DownloadStatus.CANCELED -> info.error
        else -> this.error
    }
    return copy(status = status, progress = progress, error = error, detail = detail)
}

/**
 * resolve status with a given priority
 */
private val statusOrder = mapOf(
    DownloadStatus.FAILED to 0,
    DownloadStatus.DOWNLOADING to 1,
    DownloadStatus.STARTED to 2,
    DownloadStatus.PENDING to 3,
    DownloadStatus.PAUSED to 4,
    DownloadStatus.NOT_STARTED to 5,
    DownloadStatus.CANCELED to 6,
    DownloadStatus.COMPLETE to 7
)

/**
 * The entry with the lowest rank sets the batch status, so one FAILED entry makes the batch
 * FAILED, and {DOWNLOADING, COMPLETE} gives DOWNLOADING. A null status ranks last, and an empty
 * map or all-null statuses give NOT_STARTED.
 */
private fun <T> resolveStatus(detail: Map<String, DownloadInfo<T>>): DownloadStatus {
    return detail.values.minByOrNull { entity ->
        entity.status?.let { statusOrder[it] } ?: Int.MAX_VALUE
    }?.status ?: DownloadStatus.NOT_STARTED
}
