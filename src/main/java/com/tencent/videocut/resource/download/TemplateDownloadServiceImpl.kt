/*
 * Downloads every resource a template card needs and publishes progress as one MediatorLiveData
 * per template id. startDownload decides whether to reuse the current run, restart it or begin a
 * new one. startTemplateDownload creates the LiveData, fetches music info and then music files
 * when the template has music, and downloads the remaining materials. Each batch reports back
 * through a safeAddSource callback that updates the shared TemplateDownloadInfo, sends failed
 * items to retryDownload and re-emits the value. The two maps keyed by templateId carry state
 * between calls, and makeTaskRun's observer or cancelDownload clears them.
 */
package com.tencent.videocut.resource.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.Interface.eQQMusicInfoType
import com.tencent.videocut.download.DownloadPriority
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.download.BasicMaterialInfo
import com.tencent.videocut.entity.template.download.MusicMaterialInfo
import com.tencent.videocut.entity.template.download.RetryMaterial
import com.tencent.videocut.entity.template.download.SlotMaterialInfo
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.entity.template.download.TemplateMaterialInfo
import com.tencent.videocut.entity.template.download.TemplateRequestInfo
import com.tencent.videocut.entity.template.download.isPauseOrCancel
import com.tencent.videocut.entity.template.download.toMusicMaterialInfo
import com.tencent.videocut.entity.template.download.toTemplateDownloadInfo
import com.tencent.videocut.utils.safeAddSource
import download.core.DownloadConfig
import download.core.DownloadableRes
import app.service.TemplateDownloadTracker
import app.share.switchmap.hasMusicMaterial
import app.share.switchmap.isSameMaterial as isSameMaterial2
import app.media2.MaterialDownloadService
import app.media2.MediaQueryService
import app.media2.TemplateDownloadService

/**
 * The maps here are plain mutable maps with no locking, and LiveData.setValue is main-thread only,
 * so every entry point is bound to the main thread.
 */
@Service(mode = Service.Mode.LAZY_SINGLETON)
class TemplateDownloadServiceImpl : TemplateDownloadService {

    /**
     * All three services are looked up through the router on first use rather than when the
     * singleton is built.
     */
    private val downloadService by lazy {
        Router.getService(MaterialDownloadService::class.java)
    }

    private val resourceService by lazy {
        Router.getService(MediaQueryService::class.java)
    }

    private val reportService by lazy {
        Router.getService(TemplateDownloadTracker::class.java)
    }

    /**
     * Holds the request of the run now tracked for each templateId; it is written and removed
     * together with downloadLiveDataMap, so a key present in one is expected in the other.
     */
    private val requestInfoMap = mutableMapOf<String, TemplateRequestInfo>()
    private val downloadLiveDataMap = mutableMapOf<String, MediatorLiveData<TemplateDownloadInfo>>()

    /**
     * 开始下载
     */
    override fun startDownload(
        template: TemplateCardEntity,
        retryTimes: Int,
        priority: DownloadPriority
    ): LiveData<TemplateDownloadInfo> {
        Logger.d(
            TAG,
            "下载模版 template: ${template.templateId}-${template.templateInfo.name}，retryTimes：$retryTimes，priority：$priority"
        )

        // The tracker is told about every call, including calls that end up reusing an existing
        // run.
        reportService.setDownloadInfo(TemplateRequestInfo(template, retryTimes).toTemplateDownloadInfo())

        val id = template.templateId
        val previousRequestInfo =requestInfoMap[id]
        val previousData = downloadLiveDataMap[id]
        // A new run starts when either map lacks the id or the earlier run was paused or
        // cancelled. For example, a template whose earlier run was paused gets a fresh LiveData
        // instead of the paused one.
        return if (previousRequestInfo == null || previousData == null || previousData.value?.status?.isPauseOrCancel == true) {
            Logger.d(TAG, "之前未下载，开始下载 template: ${template.templateId}")
            reportService.markMaterialStart()
            startTemplateDownload(template, retryTimes, priority)
        } else {
            Logger.d(TAG, "之前已经下载过，判断是否一致 template: ${template.templateId}")
            val status = previousData.value?.status
            // The earlier run is reused only if the materials match and it has not failed; only
            // retryTimes on the stored request is updated, and the same LiveData is returned.
            if (template.isSameMaterial2(previousRequestInfo.template) && status != DownloadStatus.FAILED) {
                previousRequestInfo.retryTimes = retryTimes
                // Only a reused, already complete run marks the material start again; a run still
                // in progress has already been marked.
                if (status == DownloadStatus.COMPLETE) {
                    Logger.d(TAG, "一致，且已经下载完成，不需要重新下载 template: ${template.templateId}")
                    reportService.markMaterialStart()
                } else {
                    Logger.d(TAG, "一致，且正在下载中，不需要重新下载 template: ${template.templateId}")
                }
                previousData
            } else {
                if (status != DownloadStatus.FAILED) {
                    Logger.d(TAG, "不一致，取消之前的并重新下载 template: ${template.templateId}")
                } else {
                    Logger.d(TAG, "一致但之前已经下载失败，取消之前的并重新下载 template: ${template.templateId}")
                }
                reportService.markMaterialStart()
                // Every still-available resource of the replaced run is cancelled before the new
                // run overwrites both map entries for this id.
                previousData.value?.let {
                    for (res in it.getAvailableDownloadableRes()) {
                        downloadService.cancel(res)
                    }
                }
                startTemplateDownload(template, retryTimes, priority)
            }
        }
    }

    /**
     * Cancels a tracked run and forgets it, so the next startDownload begins from scratch.
     */
    override fun cancelDownload(template: TemplateCardEntity) {
        val id = template.templateId
        val previousRequestInfo =requestInfoMap[id]
        val previousData = downloadLiveDataMap[id]
        Logger.d(TAG, "取消下载 ${template.templateId}")
        if (previousRequestInfo != null && previousData != null) {
            previousData.value?.let {
                // A completed run is left alone, and its map entries stay in place.
                if (it.status == DownloadStatus.COMPLETE) {
                    Logger.d(TAG, "取消下载，不需要取消，已经下载完成 ${template.templateId}")
                    // return@let leaves only this lambda, so the removals below are skipped.
                    return@let
                }
                for (res in it.getAvailableDownloadableRes()) {
                    downloadService.cancel(res)
                }
                // The entries are removed only after the cancels are issued, and only when the
                // LiveData held a value.
                requestInfoMap.remove(id)
                downloadLiveDataMap.remove(id)
                Logger.d(TAG, "取消下载，取消成功 ${template.templateId}")
            }
        } else {
            Logger.d(TAG, "取消下载，任务未创建不需要取消")
        }
    }

    /**
     * Builds the LiveData for one run, seeded from the request, wires up all download sources and
     * registers the completion observer before returning it.
     */
    private fun startTemplateDownload(
        template: TemplateCardEntity,
        retryTimes: Int,
        priority: DownloadPriority
    ): LiveData<TemplateDownloadInfo> {
        Logger.d(TAG, "开始下载ing template: ${template.templateId}")
        reportService.onDownloadStart(template.templateId)
        val id = template.templateId
        val requestInfo = TemplateRequestInfo(template, retryTimes)
        val initInfo = requestInfo.toTemplateDownloadInfo()
        val liveData = MediatorLiveData<TemplateDownloadInfo>().apply {
            value = initInfo
        }
        // Music cannot be downloaded until its info is fetched, so it goes through loadMusic
        // separately from the other materials.
        if (template.hasMusicMaterial()) {
            Logger.d(TAG, "存在音乐，先加载音乐 template: ${template.templateId}")
            loadMusic(requestInfo, liveData, priority)
        }
        requestInfoMap[id] = requestInfo
        downloadLiveDataMap[id] = liveData
        Logger.d(TAG, "下载除了音乐之外的基础素材和模版素材 template: ${template.templateId}")
        // Music is excluded here because downloadMusic adds it once the music info arrives.
        val resList = initInfo.getDownloadResExpectMusic()
        Logger.d(
            TAG,
            "template: ${template.templateId} 基础素材数量：${initInfo.basicMaterialList.size} 槽位素材数量：${initInfo.slotMaterialList.size}"
        )
        // Each result batch is applied with updateBatch; any failed materials returned by
        // findFailedMaterialAndRest are retried with the same priority.
        liveData.safeAddSource(downloadService.downloadResList(resList, true, DownloadConfig(priority))) {
            liveData.value.apply {
                this?.updateBatch(it)
            }?.run {
                val list = findFailedMaterialAndRest()
                if (list.isNotEmpty()) {
                    Logger.w(TAG, "存在资源下载失败，进行重试: ${list.describeMaterials()}")
                    retryDownload(list, maxRetryTimes, liveData, priority)
                }
            }
            // The update mutates the held object in place, so assigning the same value back is
            // what notifies observers.
            liveData.value = liveData.value
        }
        // makeTaskRun calls observeForever, which makes the mediator active so that its added
        // sources start being observed.
        makeTaskRun(liveData)
        return liveData
    }

    private fun loadMusic(
        requestInfo: TemplateRequestInfo,
        liveData: MediatorLiveData<TemplateDownloadInfo>,
        priority: DownloadPriority
    ) {
        val template = requestInfo.template
        val musicIdArray = template.templateInfo.musicIds
        // Requests full music info for all ids in musicIds with a single query.
        val musicInfoLiveData = resourceService.getMusicInfo(musicIdArray, eQQMusicInfoType.eQQMusicInfoType_eMusicFull)
        Logger.d(TAG, "开始加载音乐 template: ${template.templateId}， 音乐数量：${musicIdArray.size}")
        // Any status other than STATUS_ERROR and STATUS_SUCCESS is ignored, so the source stays
        // attached until one of those two arrives.
        liveData.safeAddSource(musicInfoLiveData) { it ->
            when (it.status) {
                STATUS_ERROR -> {
                    Logger.w(TAG, "加载音乐失败，重新加载 template: ${template.templateId}")
                    // The old source is detached before reloading so that it cannot deliver again
                    // alongside the new one.
                    liveData.removeSource(musicInfoLiveData)
                    reloadMusicData(requestInfo, liveData, priority, musicIdArray)
                }
                STATUS_SUCCESS -> {
                    Logger.d(TAG, "加载音乐成功 template: ${template.templateId}")
                    liveData.removeSource(musicInfoLiveData)
                    val musicInfoList = it.data
                    if (musicInfoList.isNullOrEmpty()) {
                        Logger.w(TAG, "加载音乐成功，但数量为空，重新加载 template: ${template.templateId}")
                        reloadMusicData(requestInfo, liveData, priority, musicIdArray)
                    } else {
                        Logger.d(TAG, "音乐数量：${musicInfoList.size} template: ${template.templateId}")
                        val downloadInfo = liveData.value
                        downloadInfo?.let {
                            // Each entry pairs a music id with its entity, stored in
                            // musicMaterialList under that id; downloadMusic then reads the whole
                            // map.
                            for ((id, musicEntity) in musicInfoList) {
                                it.musicMaterialList[id] = musicEntity.toMusicMaterialInfo()
                            }
                            downloadMusic(it, liveData, priority)
                        }
                        // Re-emits the value after the music map is filled, even though the object
                        // is the same one.
                        liveData.value = downloadInfo
                    }
                }
            }
        }
    }

    /**
     * Re-queries music info while the retry budget tracked by retryMusic allows; once it is used
     * up, every requested id is marked failed and the value is emitted so observers see the
     * failure.
     */
    private fun reloadMusicData(
        requestInfo: TemplateRequestInfo,
        liveData: MediatorLiveData<TemplateDownloadInfo>,
        priority: DownloadPriority,
        musicIdArray: List<String>
    ) {
        Logger.d(TAG, "重新加载音乐数据 template: ${requestInfo.template.templateId}")
        val downloadInfo = liveData.value
        downloadInfo?.let {
            if (it.retryMusic()) {
                loadMusic(requestInfo, liveData, priority)
            } else {
                Logger.e(TAG, "重新加载音乐数据，次数已经用完，不能再加载 template: ${requestInfo.template.templateId}")
                it.markMusicFailed(musicIdArray)
                liveData.value = it
            }
        }
    }

    /**
     * 下载音乐文件以及音乐的卡点数据
     */
    private fun downloadMusic(
        downloadInfo: TemplateDownloadInfo,
        liveData: MediatorLiveData<TemplateDownloadInfo>,
        priority: DownloadPriority
    ) {
        Logger.d(TAG, "开始下载音乐 template: ${downloadInfo.materialInfo.id}")
        // Collects each music file entity plus a TYPE_MUSIC_POINT resource for every non-empty
        // stuck-point URL. For example, two songs where only one has a JSON URL give three
        // resources.
        val musicDataList = downloadInfo.musicMaterialList.mapNotNull { it.value.downloadInfo.entity }.toMutableList()
        val musicPointList = downloadInfo.musicMaterialList.mapNotNull {
            it.value.stuckPointJsonUrl?.takeIf { url -> url.isNotEmpty() }?.let { url ->
                DownloadableRes(ResType.TYPE_MUSIC_POINT, url)
            }
        }
        musicDataList.addAll(musicPointList)
        // Music results go through updateMusic rather than updateBatch, but failures use the same
        // retry path as other materials.
        liveData.safeAddSource(downloadService.downloadResList(musicDataList, true, DownloadConfig(priority))) { it ->
            liveData.value.apply {
                this?.updateMusic(it)
            }?.run {
                val list = findFailedMaterialAndRest()
                if (list.isNotEmpty()) {
                    Logger.w(TAG, "存在音乐下载失败，进行重试: ${list.describeMaterials()}")
                    retryDownload(list, maxRetryTimes, liveData, priority)
                }
            }
            liveData.value = liveData.value
        }
    }

    /**
     * 失败重试，如果最后还是失败了，就是没办法这里就算是处理完了
     */
    private fun retryDownload(
        list: List<RetryMaterial>,
        maxRetryCount: Int,
        liveData: MediatorLiveData<TemplateDownloadInfo>,
        priority: DownloadPriority
    ) {
        // An item is downloaded again only if retry accepts it under maxRetryCount and it is still
        // available; items without an entity are dropped as well.
        val retryList: List<DownloadableRes> = list.mapNotNull {
            if (it.retry(maxRetryCount)) {
                if (it.available()) {
                    it.downloadInfo.entity
                } else {
                    null
                }
            } else {
                null
            }
        }
        Logger.d(TAG, "开始下载失败的素材 template: ${liveData.value?.materialInfo?.id ?: ""}，素材数量：${retryList.size}")
        // Each retry round adds its own source; failures found after this batch start another
        // round, and materials that retry rejects drop out of later rounds.
        liveData.safeAddSource(downloadService.downloadResList(retryList, true, DownloadConfig(priority))) { it ->
            liveData.value.apply {
                this?.updateBatch(it)
            }?.run {
                val currentList = findFailedMaterialAndRest()
                if (currentList.isNotEmpty()) {
                    Logger.w(TAG, "存在重试下载失败，再次进行重试: ${list.describeMaterials()}")
                    retryDownload(currentList, maxRetryTimes, liveData, priority)
                }
            }
            liveData.value = liveData.value
        }
    }

    override fun onCreate() {

    }

    /**
     * Builds a log string such as "[Slot: id-url, Music: id-url]"; elements that are none of the
     * four types are left out.
     */
    private fun List<RetryMaterial>.describeMaterials(): String {
        return this.mapNotNull {
            when (it) {
                is SlotMaterialInfo -> {
                    "Slot: ${it.id}-${it.packageUrl}"
                }
                is BasicMaterialInfo -> {
                    "Basic: ${it.id}-${it.packageUrl}"
                }
                is TemplateMaterialInfo -> {
                    "Template: ${it.id}-${it.packageUrl}"
                }
                is MusicMaterialInfo -> {
                    "Music: ${it.id}-${it.packageUrl}"
                }
                else -> {
                    null
                }
            }
        }.toTypedArray().contentToString()
    }

    private fun makeTaskRun(downloadLiveData : MediatorLiveData<TemplateDownloadInfo>) {
        // Starts as a no-op because the observer must exist before the lambda that removes it can
        // be built; it is reassigned just below, before observation begins.
        var clearTask: () -> Unit = {}
        // Terminal and cancelled statuses remove this observer, so it acts once per run; a paused
        // run may still resume, so it stays observed.
        // COMPLETE clears the map entries directly. FAILED goes through cancelDownload, which
        // cancels the remaining resources and clears the entries, unless the id was already
        // removed or now belongs to a newer run.
        val observer = Observer<TemplateDownloadInfo> {
            if (it.status == DownloadStatus.COMPLETE) {
                clearTask()
                // The identity check keeps a finished old run from deleting entries that a newer
                // run for the same id has since stored.
                if (downloadLiveDataMap[it.materialInfo.id] === downloadLiveData) {
                    requestInfoMap.remove(it.materialInfo.id)
                    downloadLiveDataMap.remove(it.materialInfo.id)
                }
                Logger.d(TAG, "download success, templateId: ${it.materialInfo.id}")
                reportService.setTemplateUseResult(true)
            } else if (it.status == DownloadStatus.FAILED) {
                clearTask()
                if (downloadLiveDataMap[it.materialInfo.id] === downloadLiveData) {
                    requestInfoMap[it.materialInfo.id]?.let { requestInfo ->
                        cancelDownload(requestInfo.template)
                    }
                }
                Logger.w(TAG, "download failed, templateId: ${it.materialInfo.id}, errorCode: ${it.errorCode}")
                // A missing errorCode is reported as "0".
                reportService.setTemplateUseResult(false, (it.errorCode ?: 0).toString())
            } else if (it.status == DownloadStatus.CANCELED) {
                clearTask()
            }
        }
        clearTask = {
            downloadLiveData.removeObserver(observer)
        }
        downloadLiveData.observeForever(observer)
    }

    companion object {
        private const val TAG = "TemplateDownloadServiceImpl"

        // 音乐信息加载结果的状态值
        private const val STATUS_SUCCESS = 0
        /**
         * Status values other than these two are left unhandled by loadMusic.
         */
        private const val STATUS_ERROR = 2
    }
}
