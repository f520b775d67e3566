/*
 * Preloads three kinds of content (one material by id, one music track with its stuck-point file,
 * and the materials of a category) and returns LiveData that reports their download state. Each
 * method keeps its MediatorLiveData in a ConcurrentHashMap, so repeat calls with the same key get
 * the same LiveData and no new request. Each method first observes a metadata query. On status 0
 * with data, it adds the download service's LiveData as a second source and reposts its values; on
 * status 2 or missing data, it posts a FAILED result. Music metadata is also cached, which is
 * where getMusicEntity reads it.
 */
package com.tencent.videocut.resource.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.Interface.eQQMusicInfoType
import app.livedata.Resource
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialInfoParams
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.ResType
import app.media2.MaterialDownloadService
import lib.app.core.service.PreloadService as MaterialPreloadService
import app.media2.MediaQueryService as MaterialResourceService
import download.core.BatchDownloadInfo as BatchDownloadResult
import download.core.DownloadableRes as DownloadInfo
import download.core.DownloadInfo as DownloadResult
import app.media.toDownloadableRes
import java.util.concurrent.ConcurrentHashMap

@Service
class MaterialPreloadServiceImpl : MaterialPreloadService {
    /**
     * Both services are looked up through Router on first use, not when this object is built.
     */
    private val materialResourceService: MaterialResourceService by lazy { Router.getService(MaterialResourceService::class.java) }
    private val materialDownloadService: MaterialDownloadService by lazy { Router.getService(MaterialDownloadService::class.java) }

    /**
     * No entry is ever removed from these maps, so a later call with the same key returns the
     * first call's LiveData, even one that already holds FAILED.
     */
    private val materialTasks = ConcurrentHashMap<String, MediatorLiveData<DownloadResult<DownloadInfo>>>()
    private val musicTasks = ConcurrentHashMap<String, MediatorLiveData<BatchDownloadResult<DownloadInfo>>>()
    private val categoryTasks = ConcurrentHashMap<String, MediatorLiveData<BatchDownloadResult<MaterialEntity>>>()
    /**
     * Filled by preloadMusic once its query succeeds, and read by getMusicEntity.
     */
    private val musicCache = ConcurrentHashMap<String, MusicEntity>()

    override fun onCreate() {
    }

    override fun preloadMaterial(materialId: String): LiveData<DownloadResult<DownloadInfo>> {
        Logger.i(TAG, "开始预下载素材. materialId：$materialId")
        materialTasks[materialId]?.run { return this }
        val result = MediatorLiveData<DownloadResult<DownloadInfo>>()
        materialTasks[materialId] = result
        val materialInfoParams = MaterialInfoParams(listOf(materialId))
        // The liveData builder runs the blocking syncGetMaterialInfo in a coroutine only once the
        // mediator has an active observer, so nothing is fetched until the returned LiveData is
        // observed. Its one emission is always wrapped in Resource.success.
        result.addSource(liveData { emit(Resource.success(materialResourceService.syncGetMaterialInfo(materialInfoParams))) }, object : Observer<Resource<Map<String, MaterialEntity>>> {
            override fun onChanged(resource: Resource<Map<String, MaterialEntity>>) {
                fun notifyError() {
                    Logger.e(TAG, "拉取素材详情失败. materialId：$materialId")
                    result.postValue(
                        DownloadResult(
                            DownloadStatus.FAILED, DownloadInfo(
                                ResType.TYPE_MATERIAL, materialId
                            )
                        )
                    )
                }

                // status 0 means success, 2 means error
                when (resource.status) {
                    0 -> {
                        Logger.i(TAG, "拉取素材详情成功，开始下载素材. materialId：$materialId")
                        // Only one id was requested, so only the first map value is used; an empty
                        // or null map counts as failure.
                        resource.data?.values?.firstOrNull()?.run {
                            // A null conversion result means the entity cannot be downloaded and
                            // is reported as FAILED.
                            val download = this.toDownloadableRes()
                            if (download != null) {
                                result.addSource(materialDownloadService.downloadResource(download), object : Observer<DownloadResult<DownloadInfo>> {
                                    override fun onChanged(downloadResult: DownloadResult<DownloadInfo>) {
                                        // postValue hands each download update to the main thread,
                                        // so it does not matter which thread the source emits on.
                                        result.postValue(downloadResult)
                                    }
                                })
                            } else {
                                notifyError()
                            }
                        } ?: run {
                            notifyError()
                        }
                    }
                    2 -> {
                        notifyError()
                    }
                }
            }

        })
        return result
    }

    override fun preloadMusic(materialId: String): LiveData<BatchDownloadResult<DownloadInfo>> {
        Logger.i(TAG, "开始预下载音乐. materialId：$materialId")
        // Returns the LiveData of any earlier call with this id, so a second download is not
        // started.
        musicTasks[materialId]?.run { return this }
        val result = MediatorLiveData<BatchDownloadResult<DownloadInfo>>()
        musicTasks[materialId] = result

        // The failed batch result carries no resource list, only the FAILED status.
        val notifyError = {
            Logger.e(TAG, "拉取音乐详情失败. materialId：$materialId")
            result.postValue(BatchDownloadResult<DownloadInfo>(DownloadStatus.FAILED))
        }
        // Asks for the full music info type, which supplies the song URL and the stuck-point JSON
        // URL used below.
        result.addSource(
            materialResourceService.getMusicInfo(listOf(materialId), eQQMusicInfoType.eQQMusicInfoType_eMusicFull),
            object : Observer<Resource<Map<String, MusicEntity>>> {
                override fun onChanged(resource: Resource<Map<String, MusicEntity>>) {
                    // status 0 means success, 2 means error
                    when (resource.status) {
                        0 -> {
                            resource.data?.values?.firstOrNull()?.run {
                                Logger.i(TAG, "拉取音乐详情成功，开始下载音乐. materialId：$materialId， name:${this.songName}")
                                // The entity is cached before its download starts, so
                                // getMusicEntity can return it even if the download later fails.
                                musicCache[materialId] = this
                                // Two resources are downloaded as one batch: the song audio
                                // (TYPE_MUSIC) and its stuck-point JSON (TYPE_MUSIC_POINT). The
                                // batch result reported below covers both.
                                val list = listOf(
                                    DownloadInfo(
                                        ResType.TYPE_MUSIC, songUrl
                                    ),
                                    DownloadInfo(
                                        ResType.TYPE_MUSIC_POINT, stuckPointJsonUrl
                                    ),
                                )
                                result.addSource(
                                    materialDownloadService.downloadResList(list),
                                    object : Observer<BatchDownloadResult<DownloadInfo>> {
                                        override fun onChanged(batchResult: BatchDownloadResult<DownloadInfo>) {
                                            result.postValue(batchResult)
                                        }
                                    })
                            } ?: run {
                                notifyError()
                            }
                        }
                        2 -> {
                            notifyError()
                        }
                    }
                }
            })
        return result
    }

    /**
     * Returns null until preloadMusic has fetched metadata for this id at least once.
     */
    override fun getMusicEntity(materialId: String): MusicEntity? {
        return musicCache[materialId]
    }

    override fun preloadCategory(
        categoryId: String,
        secondCategoryId: String,
        thirdCategoryId: String
    ): LiveData<BatchDownloadResult<MaterialEntity>> {
        Logger.d(TAG, "开始预下载素材.categoryId:$categoryId, secondCategoryId：$secondCategoryId. thirdCategoryId:$thirdCategoryId")
        // All three ids make up the key, so calls that differ in any of them get separate
        // tasks. For example, "c", "a" and "b" give the key "c/_a/_b".
        val key = "$categoryId/_$secondCategoryId/_$thirdCategoryId"
        categoryTasks[key]?.run {
            return this
        }
        val result = MediatorLiveData<BatchDownloadResult<MaterialEntity>>()
        categoryTasks[key] = result

        // The query starts here when the method is called, but results arrive only while the
        // mediator is observed. The third-level id is passed as a one-item list.
        val data = materialResourceService.getMaterialsByIds(categoryId, secondCategoryId, listOf(thirdCategoryId))
        // The failed result carries no materials, only the FAILED status.
        val notifyError = { result.postValue(BatchDownloadResult<MaterialEntity>(DownloadStatus.FAILED)) }

        result.addSource(data, object : Observer<Resource<List<MaterialEntity>>> {
            override fun onChanged(resource: Resource<List<MaterialEntity>>) {
                // status 0 means success, 2 means error
                when (resource.status) {
                    0 -> {
                        // Only a null list fails here. An empty list is still passed to
                        // downloadMaterialList, so its result decides what observers see.
                        resource.data?.let {
                            result.addSource(materialDownloadService.downloadMaterialList(it), object : Observer<BatchDownloadResult<MaterialEntity>> {
                                override fun onChanged(batchResult: BatchDownloadResult<MaterialEntity>) {
                                    // Each batch update replaces the previous value, so observers
                                    // see the latest overall state and not the individual steps.
                                    result.postValue(batchResult)
                                }
                            })
                        } ?: run {
                            notifyError()
                        }
                    }
                    2 -> {
                        notifyError()
                    }
                }
            }
        })
        return result
    }

    companion object {
        /**
         * Log tag shared by all messages from this service.
         */
        private const val TAG = "MaterialPreloadService"
    }
}
