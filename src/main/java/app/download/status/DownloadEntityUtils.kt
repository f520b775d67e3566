package app.download.status

import app.cache.dao.ResourceDownloadDao
import download.core.DownloadInfo
import download.core.DownloadManager
import download.core.DownloadableRes
import app.media.resolveSingleSubdir
import app.util.UrlUtil
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.ResourceDownloadEntity
import com.tencent.videocut.utils.FileUtils
import java.io.File

/** 判断已完成下载(尚未考虑解压是否好)的数据记录。 */
fun ResourceDownloadEntity.isDownloaded(): Boolean {
    return downloadStatus == 1
}

fun ResourceDownloadEntity.getTargetPath(isUnzip: Boolean): String = if (isUnzip) unzipPath else filePath

fun ResourceDownloadEntity.toDownloadStatus(): DownloadStatus =
    when (downloadStatus) {
        1 -> DownloadStatus.COMPLETE
        else -> DownloadStatus.NOT_STARTED
    }

fun <T, R> DownloadInfo<T>.replaceEntity(entity: R): DownloadInfo<R> {
    return DownloadInfo(
        status = status,
        entity = entity,
        savePath = savePath,
        progress = progress,
        error = error,
        relativeDownloadStatus = relativeDownloadStatus,
        relativeDownloadSavePath = relativeDownloadSavePath,
        isAllRelativeDownloadSuccess = isAllRelativeDownloadSuccess
    )
}

fun ResourceDownloadEntity.toDownloadInfo(downloader: DownloadManager): DownloadInfo<ResourceDownloadEntity> {
    var savePath: String = getTargetPath(isZip())
    var status = toDownloadStatus()
    // A COMPLETE record whose target path fails FileUtils.checkFile is downgraded, so the caller
    // sees NOT_STARTED and can download again.
    if (status == DownloadStatus.COMPLETE && !FileUtils.checkFile(savePath)) {
        status = DownloadStatus.NOT_STARTED
    }
    var progress = if (status == DownloadStatus.COMPLETE) 100 else 0
    // A task found in the downloader overrides path and progress, but the status stays as computed
    // above, for example NOT_STARTED with the task's progress.
    downloader.findTask(this)?.let { task ->
        savePath = task.fileName
        progress = task.progress
    }
    return DownloadInfo(
        status = status,
        entity = this,
        savePath = savePath,
        progress = progress,
    )
}

fun ResourceDownloadEntity.isZip() = UrlUtil.isZipUrl(resDownloadUrl)

fun ResourceDownloadEntity.checkFile(isUnzip: Boolean): Boolean {
    val path: String = if (isUnzip) unzipPath else filePath
    val time = if (isUnzip) unzipLastModified else lastModified
    val file = File(path)
    // The file must exist and its modification time must equal the stored one exactly, so a file
    // replaced on disk counts as stale.
    return file.exists() && file.lastModified() == time
}

fun ResourceDownloadEntity.unzipTo(
    res: DownloadableRes,
    isSingleSubdir: Boolean,
): UnzipResult {
    val dirPath = res.resolveUnzipDir()
    val isSuccess = FileUtils.unzip(filePath, dirPath)
    var singleSubdir = ""
    if (isSuccess) {
        if (isSingleSubdir) {
            FileUtils.deleteFile(filePath)
        }
        // When extraction fails, singleSubdir stays empty.
        singleSubdir = resolveSingleSubdir(dirPath)
    }
    return UnzipResult(isSuccess, singleSubdir)
}

fun ResourceDownloadEntity.markNotDownloadToDb(downloadDao: ResourceDownloadDao): ResourceDownloadEntity {
    val data = copy(downloadStatus = 0)
    downloadDao.saveResourceDownload(data)
    return data
}

/** 更新数据库标记完成, 获得数据 */
fun ResourceDownloadEntity.markDownloadCompleteToDb(
    downloadDao: ResourceDownloadDao,
    filePath: String,
    downloadFileSourcePath: String,
    downloadFileLastModified: Long,
    unzipFileLastModified: Long,
    relativeDownloadMap: Map<String, String>,
    isAllRelativeDownloadSuccess: Boolean,
    version: Int,
): ResourceDownloadEntity {
    // downloadFileSourcePath is stored as the unzip path, and both modification times are recorded
    // so checkFile can compare them later.
    val data = copy(
        lastModified = downloadFileLastModified,
        unzipLastModified = unzipFileLastModified,
        filePath = filePath,
        unzipPath = downloadFileSourcePath,
        downloadStatus = 1,
        relativeDownloadMap = relativeDownloadMap,
        isAllRelativeDownloadSuccess = isAllRelativeDownloadSuccess,
        version = version
    )
    downloadDao.saveResourceDownload(data)
    return data
}
