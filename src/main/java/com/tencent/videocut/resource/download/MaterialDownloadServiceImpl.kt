/*
 * Runs material and resource downloads so that each absolute save path has at most one
 * ResDownloadRequest, kept in a concurrent map until its finish callback or cancel removes it.
 * Single downloads register through putIfAbsent and join an existing request only when its
 * download URL matches. List downloads merge each item's LiveData into one MediatorLiveData and
 * bind batch states over it. Status queries prefer the value of a live request and fall back to
 * database rows converted through the downloader. onCreate must run first, because the lateinit
 * downloader is used by every download and by the database fallback.
 */
package com.tencent.videocut.resource.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.download.query.DownloadResourceQuery
import app.download.status.bindDownloadStates
import app.download.status.isSameAs
import app.download.status.isSameIdentifyAs
import app.download.status.isSameResource
import app.download.status.replaceEntity
import app.download.status.toDownloadInfo
import download.core.BatchDownloadInfo
import download.core.DownloadConfig
import download.core.DownloadError
import download.core.DownloadInfo
import download.core.DownloadManager
import download.core.DownloadableRes
import download.core.DownloaderFactory
import download.core.resolveSavePath
import app.media2.MaterialDownloadService
import app.media.toDownloadableRes
import app.config2.AppContextHolder
import app.device.service.AppVersionInfo
import app.device.service.AuthService
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.RelativeDownload
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.ResDownloadUrl
import com.tencent.videocut.resource.AppDatabase
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.safeAddSource
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.ConcurrentHashMap

@Service
class MaterialDownloadServiceImpl: MaterialDownloadService {
    /**
     * Keyed by absolute save path, so two resources that resolve to the same file share one entry
     * and one request.
     */
    private val requests = ConcurrentHashMap<String, ResDownloadRequest>()

    /**
     * All requests share this callback; it removes the entry by path, so a later call for that
     * path builds and registers a fresh request.
     */
    private val reqCallback by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        object: ResDownloadRequest.FinishCallback {
            override fun onFinish(path: String) {
                requests.remove(path)
            }
        }
    }

    private lateinit var downloader: DownloadManager

    /**
     * Re-read from AppDatabase on every access instead of being stored in a field.
     */
    private val database get() = AppDatabase.getInstance(AppContextHolder.getAppContext())

    /**
     * Builds the downloader from the current user name and version branch; touching the lateinit
     * field before this throws UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        val userId = Router.getService(AuthService::class.java).getUserName()
        val branch = Router.getService(AppVersionInfo::class.java).branch
        downloader = DownloaderFactory.createDownloader(
            AppContextHolder.getAppContext(),
            userId,
            branch,
        )
    }

    override fun downloadMaterialList(dataList: List<MaterialEntity>, waitForAll: Boolean, cfg: DownloadConfig): LiveData<BatchDownloadInfo<MaterialEntity>> {
        val result = MediatorLiveData<DownloadInfo<MaterialEntity>>()
        // one request per save path
        return dataList.distinctBy { it.toDownloadableRes().resolveSavePath().toAbsolutePath() }
            .forEach { item ->
                result.safeAddSource(download(item, cfg)) {
                    // Every source writes into the same mediator, so its value is whichever item
                    // reported last.
                    result.value = it
                }
            }.let {
                result.bindDownloadStates(waitForAll, dataList) { it.packageUrl }
            }
    }

    override fun download(data: MaterialEntity, cfg: DownloadConfig): LiveData<DownloadInfo<MaterialEntity>> {
        // Maps each emitted info on Dispatchers.IO, putting the material back as the entity in
        // place of its DownloadableRes form.
        return downloadResource(data.toDownloadableRes(), cfg).corMap(Dispatchers.IO) { it.replaceEntity(data) }
    }

    override fun downloadResource(res: DownloadableRes, cfg: DownloadConfig): LiveData<DownloadInfo<DownloadableRes>> {
        val path = res.resolveSavePath().toAbsolutePath()
        // The request is built even when one already exists for the path; putIfAbsent then leaves
        // it out of the map.
        val req = ResDownloadRequest(
            path, database.resourceDownloadDao(), downloader,
            cfg, reqCallback
        )
        // putIfAbsent is atomic, so concurrent callers for one path store a single request; a
        // non-null existReq means req was not stored.
        val existReq = requests.putIfAbsent(path, req)
        if (existReq != null) {
            // Same path but a different URL yields a failed info with code -4 rather than joining
            // the running request.
            val errorR = differentUrlError(res, existReq.downloadRes)
            if (errorR != null) return errorR
            val r = existReq.obtainResult(res)
            if (r != null) return r
        }
        // Reached when no request existed, or when the existing one gave no result; in the second
        // case req serves this call without being in the map.
        return req.obtainResult(res)
    }

    /**
     * Same path-deduplication flow as downloadResource, with relativeDownload passed on to
     * obtainResult.
     */
    override fun downloadWithRelative(data: DownloadableRes, relativeDownload: RelativeDownload, cfg: DownloadConfig):
            LiveData<DownloadInfo<DownloadableRes>> {
        val path = data.resolveSavePath().toAbsolutePath()
        val req = ResDownloadRequest(
            path, database.resourceDownloadDao(), downloader,
            cfg, reqCallback
        )
        val existReq = requests.putIfAbsent(path, req)
        if (existReq != null) {
            differentUrlError(data, existReq.downloadRes)?.let { return it }
            val r = existReq.obtainResult(data, relativeDownload)
            if (r != null) return r
        }
        return req.obtainResult(data, relativeDownload)
    }

    override fun downloadResList(resList: List<DownloadableRes>, waitForAll: Boolean, cfg: DownloadConfig):
            LiveData<BatchDownloadInfo<DownloadableRes>> {
        val result = MediatorLiveData<DownloadInfo<DownloadableRes>>()
        // one request per save path
        return resList.distinctBy { it.resolveSavePath().toAbsolutePath() }
            .forEach { item ->
                result.safeAddSource(downloadResource(item, cfg)) {
                    result.value = it
                }
            }.let {
                result.bindDownloadStates(waitForAll, resList) { it.downloadUrl }
            }
    }

    override fun delete(res: DownloadableRes): LiveData<Result<Boolean>> {
        return liveData {
            // Cancelling first stops a running download; the returned flag decides the answer when
            // the database has no row.
            val isDownloading = cancel(res)
            val dbResource = database.resourceDownloadDao().findResourceDownload(res.identify)
            if (dbResource != null) {
                // Files are removed only for rows whose downloadStatus equals 1; any other status
                // gives a failure and leaves the files in place.
                val result = if (dbResource.downloadStatus == 1) {
                    // Updates the stored download URL row before deleting both the file and its
                    // unzip path.
                    database.resourceDownloadDao().updateDownloadUrl(ResDownloadUrl(res.downloadUrl))
                    FileUtils.deleteFile(dbResource.filePath)
                    FileUtils.deleteFile(dbResource.unzipPath)
                    Result.success(true)
                } else {
                    Result.failure(IllegalStateException("res not downloaded"))
                }
                emit(result)
            } else {
                // Without a row, success means cancel found an in-flight request to stop.
                emit(if (isDownloading) Result.success(true)
                else Result.failure(IllegalStateException("res not found")))
            }
        }
    }

    override fun cancel(res: DownloadableRes): Boolean {
        val path = res.resolveSavePath().toAbsolutePath()
        // Removing before calling cancel means no new caller can join the request while it is
        // being cancelled; returns true only if an entry existed.
        return requests.remove(path)?.let {
            it.cancel()
            return@let true
        } ?: false
    }

    override fun cancelMaterials(materialList: List<MaterialEntity>) {
        // Queries once for all materials, then matches each material by identify and version;
        // materials with no match keep their current downloadInfo.
        val statusList = getResStatusList(materialList.map { it.toDownloadableRes() })
        materialList.forEach { material ->
            val existStatus = statusList.firstOrNull {
                it.entity.isSameAs(material.toDownloadableRes().identify, material.version)
            }
            if (existStatus != null) {
                material.downloadInfo = existStatus
            }
        }
    }

    override fun query(resList: List<DownloadableRes>) = liveData {
        emit(getResStatusList(resList))
    }

    override fun getResStatusList(resList: List<DownloadableRes>): List<DownloadInfo<DownloadableRes>> {
        val resourceDao = database.resourceDownloadDao()
        val entityList = DownloadResourceQuery.queryResourcesInBatches(resourceDao, resList)
        // For each resource, an active request whose entity isSameResource wins, otherwise the
        // first database row with matching identify and version is used; resources with neither
        // are dropped, so the list can be shorter than the input.
        return resList.mapNotNull { res ->
            getActiveDownload(res)
                ?.takeIf { it.entity.isSameResource(res) }
                ?: entityList.firstOrNull { entity ->
                    isSameIdentifyAs(entity.identify, entity.version, res)
                }?.toDownloadInfo(downloader)
                    ?.replaceEntity(res)
        }
    }

    override fun query(data: MaterialEntity): LiveData<DownloadInfo<MaterialEntity>?> = liveData {
        emit(resolveDownload(data))
    }

    override fun queryByCategory(categoryId: String, subCategoryId: String?): LiveData<List<DownloadInfo<MaterialEntity>>> = liveData {
        emit(getMaterialStatusList(categoryId, subCategoryId))
    }

    /**
     * Lists materials by category, or by category and subcategory when subCategoryId is given,
     * then batch-loads their download rows.
     */
    fun getMaterialStatusList(categoryId: String, subCategoryId: String?): List<DownloadInfo<MaterialEntity>> {
        val resourceDao = database.resourceDownloadDao()
        val data = if (subCategoryId == null) {
            database.materialDao().listMaterialsByCategory(categoryId)
        } else {
            database.materialDao().listMaterialsBySubCategory(categoryId, subCategoryId)
        }
        val entityList = DownloadResourceQuery.queryResourcesInBatches(resourceDao, data.map { it.toDownloadableRes() })
        val downloadStatuses = data.mapNotNull { entity ->
            val res = entity.toDownloadableRes()
            val dbResource = entityList.firstOrNull { isSameIdentifyAs(it.identify, it.version, res) }
            (getActiveDownload(res) ?: dbResource?.toDownloadInfo(downloader))?.replaceEntity(entity)
        }
        return downloadStatuses
    }

    fun resolveDownload(data: MaterialEntity): DownloadInfo<MaterialEntity>? {
        val res = data.toDownloadableRes()
        // The database row is loaded even when an active request ends up providing the result.
        val dbResource = database.resourceDownloadDao().findResourceDownloadByType(res.identify, res.version)
        val result = getActiveDownload(res)?.takeIf { active ->
            active.entity.isSameResource(res)
        }?.replaceEntity(data) ?: run {
            dbResource?.toDownloadInfo(downloader)?.replaceEntity(data)
        }
        return result
    }

    private fun getActiveDownload(res: DownloadableRes): DownloadInfo<DownloadableRes>? {
        val path = res.resolveSavePath().toAbsolutePath()
        // Null when no request is registered for the resource's save path.
        val req = requests.get(path)
        return req?.getResultValue()
    }

    private fun differentUrlError(
        res: DownloadableRes, downRes: DownloadableRes
    ): LiveData<DownloadInfo<DownloadableRes>>? {
        if (res.downloadUrl != downRes.downloadUrl) {
            // postValue delivers the failure on the main thread later, so this works when called
            // from any thread.
            return MutableLiveData<DownloadInfo<DownloadableRes>>().apply {
                postValue(DownloadInfo(
                    DownloadStatus.FAILED, res,
                    error = DownloadError(
                        -4, "different download url assign same save path"
                    )
                ))
            }
        }
        return null
    }
}
