/*
 * Resolves one downloadable resource to a ready local path and publishes progress and the outcome
 * through a single MediatorLiveData. The first obtainResult call validates the URL, posts PENDING,
 * then on an IO coroutine checks the stored download record: a verified file is reused, a zip
 * whose archive is still valid is unzipped again, and anything else starts a fresh download.
 * Downloads run through the DownloadManager, with the inner FileProcessor as the resolver that
 * unzips results and records completion in the DAO. Whenever a result is settled, FinishCallback
 * is told this request's path.
 */
package com.tencent.videocut.resource.download

import androidx.lifecycle.LiveData
import download.core.DownloadConfig
import download.core.DownloadError
import download.core.DownloadInfo
import download.core.DownloadManager
import download.core.DownloadResolver
import download.core.DownloadableRes
import download.core.resolveSavePath
import app.cache.dao.ResourceDownloadDao
import app.download.report.DownloadReportTimer
import app.download.status.checkFile
import app.download.status.getTargetPath
import app.download.status.isDownloaded
import app.download.status.isZip
import app.download.status.markDownloadCompleteToDb
import app.download.status.markNotDownloadToDb
import app.download.status.synQueryDownloadEntity
import app.download.status.toLiveData
import app.download.status.unzipTo
import app.util.UrlUtil
import com.tencent.logger.Logger
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.RelativeDownload
import com.tencent.videocut.entity.ResourceDownloadEntity
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.safeAddSource
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * 资源下载请求对象
 *
 */
class ResDownloadRequest(
    private val path: String,
    private val downloadDao: ResourceDownloadDao,
    private val downloader: DownloadManager,
    private val cfg: DownloadConfig,
    private val callback: FinishCallback
) {
    /**
     * Set only by startDownload, so cancel does nothing when the resource was served from cache or
     * the URL was rejected.
     */
    private var downloadTask: DownloadTaskLiveData? = null

    /**
     * Volatile so the unsynchronized first check in obtainResult sees a LiveData that another
     * thread published under the lock.
     */
    @Volatile
    private var resultLiveData: MediatorLiveData<DownloadInfo<DownloadableRes>>? = null
    /**
     * Assigned in startProcess; reading it before the first obtainResult call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downloadRes: DownloadableRes
        private set
    /**
     * Stays null when the resource carries no reportInfo, and every use of it is null-safe.
     */
    private var progress: DownloadReportTimer? = null

    /**
     * Passes back the path given to the constructor, not the resource's URL or save path.
     */
    fun notifyFinish() {
        callback.onFinish(path)
    }

    private val processor = FileProcessor()
    /**
     * Double-checked locking makes startProcess run at most once per request. Later calls get the
     * same LiveData, and their data and download arguments are ignored.
     */
    fun obtainResult(data: DownloadableRes, download: RelativeDownload? = null): LiveData<DownloadInfo<DownloadableRes>> {
        if (resultLiveData == null) {
            synchronized(this) {
                if (resultLiveData == null) {
                    resultLiveData = startProcess(data, download)
                }
            }
        }
        return resultLiveData!!
    }

    fun getResultValue(): DownloadInfo<DownloadableRes>? {
        return resultLiveData?.value
    }

    /**
     * Finish is reported here only when a download task exists.
     */
    fun cancel() {
        downloadTask?.let {
            it.cancel()
            notifyFinish()
        }
    }

    /**
     * The returned LiveData receives PENDING, then a success or failure, or the progress forwarded
     * by the download task.
     */
    private fun startProcess(res: DownloadableRes, download: RelativeDownload?): MediatorLiveData<DownloadInfo<DownloadableRes>> {
        downloadRes = res
        val result = MediatorLiveData<DownloadInfo<DownloadableRes>>()
        if (!UrlUtil.isValidUrl(res.downloadUrl)) {
            // A failure with code -1 is posted for a URL that UrlUtil rejects, and no database
            // lookup or coroutine is started.
            result.postValue(DownloadInfo.failure(res, -1))
            notifyFinish()
            return result
        }
        result.postValue(DownloadInfo(DownloadStatus.PENDING, res))
        // The DAO query and any file checks run off the main thread, which is why the coroutine
        // posts with postValue rather than setting the value.
        CoroutineScope(Dispatchers.IO).launch {
            val entity = res.synQueryDownloadEntity(downloadDao)
            Logger.d.i(TAG, "hasDownloaded:${entity?.isDownloaded()}")
            if (entity != null && entity.isDownloaded()) {
                handleEntity(result, entity, download)
            } else {
                val isZip = res.isZip()
                resolveEntity(result, entity, isZip, download)
            }
        }
        return result
    }

    /**
     * 判断下载资源是否有效，是，则使用这份资源，否，重新下载
     */
    private fun handleEntity(
        result: MediatorLiveData<DownloadInfo<DownloadableRes>>,
        entity: ResourceDownloadEntity,
        download: RelativeDownload? = null
    ) {
        // Zip resources resolve to their unzip target and other resources to the downloaded file
        // itself.
        val isZip = entity.isZip()
        val targetPath = entity.getTargetPath(isZip)
        if (isEntityReady(entity, isZip, download)) {
            result.postValue(
                DownloadInfo.success(
                    downloadRes,
                    targetPath,
                    entity.relativeDownloadMap,
                    entity.isAllRelativeDownloadSuccess
                )
            )
            notifyFinish()
        } else {
            // 文件无效，删除目标路径后重新处理
            FileUtils.delete(targetPath)
            resolveEntity(result, entity, isZip, download)
        }
    }

    /**
     * Ready means the file check passes and, only when a related download was requested, every
     * related download also succeeded. With no related download, the file check alone decides.
     */
    private fun isEntityReady(
        entity: ResourceDownloadEntity,
        isZip: Boolean,
        download: RelativeDownload?
    ) = entity.checkFile(isZip) && (download != null && entity.isAllRelativeDownloadSuccess || download == null)


    /**
     * 数据库有缓存记录，判断是否有效
     */
    private fun resolveEntity(
        result: MediatorLiveData<DownloadInfo<DownloadableRes>>,
        entity: ResourceDownloadEntity?,
        isZip: Boolean,
        download: RelativeDownload?
    ) {
        // Only zip records get a second chance here: the archive is checked with checkFile(false)
        // and unzipped again. Non-zip records, or no record at all, go straight to download.
        if (entity != null && isZip) {
            if (entity.checkFile(false)) {
                val fileProcessResult = processFile(entity, isZip)
                if (fileProcessResult.isSuccess) {
                    result.postValue(
                        DownloadInfo.success(
                            downloadRes, fileProcessResult.savePath,
                            entity.relativeDownloadMap, entity.isAllRelativeDownloadSuccess
                        )
                    )
                    // Returning stops startDownload from running. When unzipping fails, the code
                    // falls through and downloads again.
                    notifyFinish()
                    return
                }
            } else {
                // 记录的文件无效，删除文件
                FileUtils.delete(entity.filePath)
            }
        }
        startDownload(result, entity, download)
    }

    /**
     * 判断下载文件是否被解压，没有，则解压
     *
     * @param entity 数据库记录实体
     * @param isZip 是否是zip文件
     */
    private fun processFile(
        entity: ResourceDownloadEntity,
        isZip: Boolean
    ): FileProcessResult {
        // 文件路径为空，处理失败
        return if (entity.filePath.isBlank()) {
            // A blank path counts as failure even for non-zip files, so callers fall back to
            // downloading.
            FileProcessResult(false, entity)
        } else if (isZip) {
            // Whether the archive is removed after extraction is decided by cfg.deleteZipFile.
            val unzipResult = entity.unzipTo(downloadRes, cfg.deleteZipFile)
            FileProcessResult(unzipResult.isSuccess, entity, unzipResult.path)
        } else {
            // 不是zip包的情况下，不需要解压移动，所有下载的路径就是DB记录的路径
            FileProcessResult(true, entity, entity.filePath)
        }
    }

    /**
     * Runs after a download finishes and persists it: it rebuilds an entity from the download
     * info, then records the file path, timestamps and related-download results in the DAO.
     */
    private fun buildFileResult(
        info: DownloadInfo<DownloadableRes>,
        downloadedPath: String
    ): FileProcessResult {
        val entity = ResourceDownloadEntity(
            info.entity.downloadUrl, version = info.entity.version,
            identify = info.entity.identify,
            filePath = downloadedPath
        )
        // Nothing is written to the database when the download failed or produced no file path.
        return if (entity.filePath.isBlank() || info.status == DownloadStatus.FAILED) {
            // 文件路径为空或下载失败，处理失败
            FileProcessResult(false, entity)
        } else {
            val isZip = entity.isZip()
            val downloadFilePath = entity.filePath
            val newEntity = if (isZip) {
                // For zips, info.savePath is taken as the unzip location, and both it and the
                // archive have their last-modified times stored.
                val unzipPath = info.savePath
                entity.markDownloadCompleteToDb(
                    downloadDao = downloadDao,
                    downloadFileSourcePath = unzipPath,
                    filePath = downloadFilePath,
                    downloadFileLastModified = File(downloadFilePath).lastModified(),
                    unzipFileLastModified = File(unzipPath).lastModified(),
                    relativeDownloadMap = info.relativeDownloadSavePath ?: mapOf(),
                    isAllRelativeDownloadSuccess = info.isAllRelativeDownloadSuccess,
                    version = info.entity.version
                )
            } else {
                // Non-zip files store an empty source path and an unzip timestamp of 0, because no
                // extracted copy exists.
                entity.markDownloadCompleteToDb(
                    downloadDao, filePath = downloadFilePath,
                    downloadFileSourcePath = "",
                    downloadFileLastModified = File(downloadFilePath).lastModified(),
                    unzipFileLastModified = 0L,
                    relativeDownloadMap = info.relativeDownloadSavePath ?: mapOf(),
                    isAllRelativeDownloadSuccess = info.isAllRelativeDownloadSuccess,
                    version = info.entity.version
                )
            }
            // Only isSuccess is read by resolveWithPath, so the empty savePath does not affect the
            // status it returns.
            FileProcessResult(true, newEntity, savePath = "")
        }
    }

    /**
     * 2.本地没有缓存记录文件或者第一步没有命中，走下载流程
     * 3.下载完成后，判断下载文件是否被解压，没有，则解压
     *
     * @param result 结果
     * @param old 数据库的记录实体
     */
    private fun startDownload(
        result: MediatorLiveData<DownloadInfo<DownloadableRes>>,
        old: ResourceDownloadEntity?,
        download: RelativeDownload?
    ) {
        // 已经下载过的，更新数据库状态
        old?.let {
            // The old record is marked not-downloaded first, so an interrupted download is not
            // later taken as complete.
            if (it.isDownloaded()) {
                it.markNotDownloadToDb(downloadDao)
            }
        }
        val downloadFileInfo = downloadRes.resolveSavePath()
        val task = downloader.createTask(
            downloadRes.downloadUrl,
            downloadFileInfo.fileDir,
            downloadFileInfo.fileName
        ).also {
            it.setPriority(cfg.priority)
        }
        // 删除上一次缓存的任务
        downloader.removeTask(task)
        // The processor is passed in as the resolver, so finished downloads come back through
        // FileProcessor for unzipping and recording.
        downloadTask = task.toLiveData(
            downloader,
            downloadRes, download, processor
        )
        progress = downloadRes.reportInfo?.let {
            DownloadReportTimer(
                it
            )
        }.also {
            // The report timer, or null, becomes the task's callback, so progress reporting
            // follows the task's status changes.
            downloadTask?.callback = it
        }
        // 监听下载结果
        downloadTask!!.bindLiveData(result)
        // 监听依赖资源下载
        download?.let {
            // The timer is resumed here only when a related download is tracked. Its updates reach
            // the same result LiveData through DownloadObserver.
            progress?.resume()
            result.safeAddSource(
                it.liveDownloadInfo,
                DownloadObserver(it, this@ResDownloadRequest, result)
            )
        }
    }

    /**
     * 下载文件解压和移动
     */
    private inner class FileProcessor : DownloadResolver {
        /**
         * Unzips or accepts the freshly downloaded file at data.savePath and returns the info with
         * the final path. An unzip failure becomes FAILED with error code 0.
         */
        override fun resolve(data: DownloadInfo<DownloadableRes>): DownloadInfo<DownloadableRes> {
            val entity = ResourceDownloadEntity(
                resDownloadUrl = data.entity.downloadUrl,
                filePath = data.savePath,
                version = data.entity.version,
                identify = data.entity.identify
            )
            val processResult = processFile(entity, entity.isZip())
            // Finish is reported whether processing succeeded or failed.
            notifyFinish()
            return if (processResult.isSuccess) {
                data.copy(savePath = processResult.savePath)
            } else {
                data.copy(
                    status = DownloadStatus.FAILED,
                    error = DownloadError(0, "unzip file failed - $data")
                )
            }
        }

        /**
         * Sets the status to COMPLETE only after buildFileResult has written the record. When
         * writing fails, it returns FAILED with error code 0.
         */
        override fun resolveWithPath(
            fileProcessResult: DownloadInfo<DownloadableRes>,
            downloadedFilePath: String
        ): DownloadInfo<DownloadableRes> {
            val fileResult = buildFileResult(fileProcessResult, downloadedFilePath)
            return if (fileResult.isSuccess) {
                fileProcessResult.copy(status = DownloadStatus.COMPLETE)
            } else {
                fileProcessResult.copy(
                    status = DownloadStatus.FAILED,
                    error = DownloadError(0, "unzip file failed - ${fileProcessResult}")
                )
            }
        }

        override fun clear() {
            notifyFinish()
        }
    }

    private class DownloadObserver(
        private val download: RelativeDownload,
        private val request: ResDownloadRequest,
        private val result: MediatorLiveData<DownloadInfo<DownloadableRes>>
    ) :
        Observer<DownloadInfo<DownloadableRes>> {
        /**
         * Runs on the main thread as a MediatorLiveData source, so setting the value directly is
         * allowed. Each related-download update goes to the report timer first and then replaces
         * the result value.
         */
        override fun onChanged(info: DownloadInfo<DownloadableRes>) {
            request.progress?.onDownloadStatusChanged(download, info)
            result.value = info
        }
    }

    /**
     * Pairs the outcome with the entity it came from. savePath is filled only when a usable path
     * was produced.
     */
    data class FileProcessResult(
        val success: Boolean,
        val material: ResourceDownloadEntity,
        val savePath: String = ""
    ) {
        val isSuccess: Boolean
            get() = success

    }

    /**
     * Called once a request has settled, with the constructor's path, so the owner can release or
     * forget the request.
     */
    interface FinishCallback {
        fun onFinish(path: String)
    }

    companion object {
        private const val TAG = "ResDownloadRequest"
    }
}
