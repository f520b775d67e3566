/*
 * Tracks template material downloads per templateId, keeping a TemplateTask in taskMap and the
 * MediatorLiveData of TemplateDownloadState that callers observe in liveDataMap. downloadTemplate
 * either returns an existing LiveData or cancels its items and calls loadTemplate, which stores a
 * fresh task and state and starts one batch download of the non-music materials. If the template
 * has music, loadMusic first fetches music info, and downloadMusic then downloads it. Failed items
 * from any batch go to retryDownload, which calls itself again while failures remain. The state is
 * changed in place, so each step reassigns liveData.value to itself to notify observers.
 */
package com.tencent.videocut.module.community.download

import android.os.IBinder
import android.os.IInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.Interface.eQQMusicInfoType
import com.tencent.videocut.download.DownloadPriority
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.utils.observe
import h.i.c0.l.BatchDownloadRequest
import h.i.c0.r.AudioWaveService
import app.media2.MaterialDownloadService
import h.i.c0.t.a.k.TemplateDownloadHelper
import h.i.c0.t.a.l.TemplateUtils
import h.i.c0.t.a.n.TemplateDownloadService
import h.i.c0.t.a.n.TemplateReportService
import h.i.c0.t.a.o.BasicMaterial
import h.i.c0.t.a.o.Material
import h.i.c0.t.a.o.MusicMaterial
import h.i.c0.t.a.o.SlotMaterial
import h.i.c0.t.a.o.TemplateDownloadState
import h.i.c0.t.a.o.TemplateMaterial
import h.i.c0.t.a.o.TemplateTask

class TemplateDownloadServiceImpl : TemplateDownloadService {

    /**
     * Looked up through Router on first use. downloadService runs and cancels material downloads,
     * resourceService supplies music info, and reportService receives the reporting calls.
     */
    private val downloadService by lazy { Router.getService(MaterialDownloadService::class.java) }

    private val resourceService by lazy { Router.getService(AudioWaveService::class.java) }

    private val reportService by lazy { Router.getService(TemplateReportService::class.java) }

    /**
     * 下载任务
     * templateId -> TemplateTask
     */
    private val taskMap = mutableMapOf<String, TemplateTask>()

    /**
     * 下载状态
     * templateId -> MediatorLiveData
     */
    private val liveDataMap = mutableMapOf<String, MediatorLiveData<TemplateDownloadState>>()

    /**
     * Reuse rule: a stored entry is returned when its template matches the new one and its status
     * is not FAILED. Any other stored entry has its items cancelled and is replaced. For example,
     * a matching entry with status COMPLETE that passes the reuse check logs completion and
     * returns the old LiveData unchanged.
     */
    override fun downloadTemplate(
        template: TemplateCardEntity,
        retryTimes: Int,
        priority: DownloadPriority,
    ): LiveData<TemplateDownloadState> {
        Logger.i(TAG, "下载模版 template: ${template.templateId}-${template.templateInfo.name}，retryTimes：$retryTimes，priority：$priority")

        // Built from a temporary TemplateTask before any lookup, so every call is reported, even
        // when a cached LiveData is returned.
        reportService.reportTemplateState(TemplateDownloadHelper.toState(TemplateTask(template, retryTimes)))

        val templateId = template.templateId
        val templateTask = taskMap[templateId]
        val templateLiveData = liveDataMap[templateId]
        // Null when there is no entry or the LiveData holds no value yet.
        val status = templateLiveData?.value?.status

        // An existing entry is examined only when its stored status is null or
        // TemplateDownloadHelper.isReusable accepts it; otherwise a fresh load replaces the entry.
        if (templateTask != null && templateLiveData != null && (status == null || TemplateDownloadHelper.isReusable(status))) {
            Logger.i(TAG, "之前已经下载过，判断是否一致 template: ${template.templateId}")
            // A null status matches the not-FAILED test, so a matching template with no state yet
            // is treated as still downloading and is reused.
            if (TemplateUtils.isSameTemplate(template, templateTask.template) && status != DownloadStatus.FAILED) {
                if (status == DownloadStatus.COMPLETE) {
                    reportService.reportDownload()
                    Logger.i(TAG, "一致，且已经下载完成，不需要重新下载 template: ${template.templateId}")
                } else {
                    Logger.i(TAG, "一致，且正在下载中，不需要重新下载 template: ${template.templateId}")
                }
                // The existing task takes the caller's latest retryTimes instead of being
                // recreated.
                templateTask.updateRetry(retryTimes)
                return templateLiveData
            } else {
                Logger.i(TAG, if (status != DownloadStatus.FAILED) "不一致，取消之前的并重新下载 template: ${template.templateId}" else "一致但之前已经下载失败，取消之前的并重新下载 template: ${template.templateId}")
                reportService.reportDownload()
                // The old map entries are left in place here because loadTemplate overwrites both
                // of them for this templateId.
                templateLiveData.value?.apply {
                    allItems.forEach {
                        downloadService.cancel(it)
                    }
                }
            }
        } else {
            Logger.i(TAG, "之前未下载，开始下载 template: ${template.templateId}")
            reportService.reportDownload()
        }

        return loadTemplate(template, retryTimes, priority)
    }

    /**
     * COMPLETE entries are kept so a later downloadTemplate can reuse them. If the stored LiveData
     * has no value, nothing is cancelled and both entries remain.
     */
    override fun cancelDownload(template: TemplateCardEntity) {
        val templateId = template.templateId
        val templateTask = taskMap[templateId]
        val templateLiveData = liveDataMap[templateId]

        Logger.i(TAG, "取消下载 ${template.templateId}")

        if (templateTask != null && templateLiveData != null) {
            templateLiveData.value?.apply {
                if (status == DownloadStatus.COMPLETE) {
                    Logger.i(TAG, "取消下载，不需要取消，已经下载完成 ${template.templateId}")
                } else {
                    allItems.forEach {
                        downloadService.cancel(it)
                    }
                    taskMap.remove(templateId)
                    liveDataMap.remove(templateId)
                    Logger.i(TAG, "取消下载，取消成功 ${template.templateId}")
                }
            }
        } else {
            Logger.i(TAG, "取消下载，任务未创建不需要取消")
        }
    }

    /**
     * Builds a new task and state, publishes the initial state, and starts the music and non-music
     * downloads. The new LiveData is returned before any download result arrives.
     */
    private fun loadTemplate(
        template: TemplateCardEntity,
        retryTimes: Int,
        priority: DownloadPriority,
    ): LiveData<TemplateDownloadState> {
        Logger.i(TAG, "开始下载ing template: ${template.templateId}")
        reportService.reportLoadTemplate(template.templateId)
        val templateId = template.templateId
        val newTask = TemplateTask(template, retryTimes)
        val newState = TemplateDownloadHelper.toState(newTask)
        val newLiveData = MediatorLiveData<TemplateDownloadState>()
        newLiveData.value = newState

        // 判断是否需要先加载音乐
        if (TemplateUtils.hasMusic(template)) {
            Logger.i(TAG, "存在音乐，先加载音乐 template: ${template.templateId}")
            // Music loading is registered on newLiveData before the maps are updated, and it runs
            // independently of the non-music batch below.
            loadMusic(newTask, newLiveData, priority)
        }

        // Replaces any previous entry for the same templateId, so later lookups see only the
        // newest task.
        taskMap[templateId] = newTask
        liveDataMap[templateId] = newLiveData

        Logger.i(TAG, "下载除了音乐之外的基础素材和模版素材 template: ${template.templateId}")
        // Only basic, slot and template materials go in this batch. Music can be downloaded only
        // after its info has been loaded.
        val nonMusicItems = newState.nonMusicItems
        Logger.i(TAG, "template: ${template.templateId} 基础素材数量：${newState.basics.size} 槽位素材数量：${newState.slots.size}")
        observe(
            newLiveData,
            downloadService.download(nonMusicItems, true, BatchDownloadRequest(priority = priority))
        ) {
            // Each batch update is merged into the shared state. Any materials still marked failed
            // are retried with the retry count kept on the state.
            newLiveData.value?.apply {
                updateBatch(it)
                val failedItems = this.failedItems
                if (failedItems.isNotEmpty()) {
                    Logger.w(TAG, "存在资源下载失败，进行重试: ${describeEntities(failedItems)}")
                    retryDownload(failedItems, this.retryTimes, newLiveData, priority)
                }
            }
            // The state object was changed in place, so it is reassigned to itself to push the
            // change to observers.
            newLiveData.value = newLiveData.value
        }
        return newLiveData
    }

    /**
     * Status 0 with a non-empty map stores the music and starts its download. Status 0 with a null
     * or empty map, and status 2, both fall through to reloadMusic. Any other status returns and
     * waits for the next emission.
     */
    private fun loadMusic(
        task: TemplateTask,
        liveData: MediatorLiveData<TemplateDownloadState>,
        priority: DownloadPriority,
    ) {
        // 待下载的音乐 ids
        val template = task.template
        val musicIds = template.templateInfo.musicIds
        // The full music info type is requested for every id in musicIds.
        val musicLiveData = resourceService.loadMusicInfo(musicIds, eQQMusicInfoType.eQQMusicInfoType_eMusicFull)
        Logger.i(TAG, "开始加载音乐 template: ${template.templateId}， 音乐数量：${musicIds.size}")
        observe(liveData, musicLiveData) {
            when (it.status) {
                // 加载成功
                0 -> {
                    Logger.i(TAG, "加载音乐成功 template: ${template.templateId}")
                    // The music info source is detached before any reload, so a replaced request
                    // no longer feeds this LiveData.
                    liveData.removeSource(musicLiveData)
                    it.data?.takeIf { musicMap -> musicMap.isNotEmpty() }?.let { musicMap ->
                        Logger.i(TAG, "音乐数量：${musicMap.size} template: ${template.templateId}")
                        liveData.value?.apply {
                            musicMap.forEach { (id, entity) ->
                                musics[id] = TemplateDownloadHelper.toMusic(entity)
                            }
                            downloadMusic(this, liveData, priority)
                        }
                        // 更新状态
                        liveData.value = liveData.value
                        // Skips the reloadMusic call at the end of the block once the music
                        // download has started.
                        return@observe
                    } ?: run {
                        Logger.w(TAG, "加载音乐成功，但数量为空，重新加载 template: ${template.templateId}")
                    }
                }
                // 加载失败
                2 -> {
                    Logger.w(TAG, "加载音乐失败，重新加载 template: ${template.templateId}")
                    liveData.removeSource(musicLiveData)
                }
                else -> {
                    return@observe
                }
            }
            reloadMusic(task, liveData, priority, musicIds)
        }
    }

    /**
     * canReload on the state limits the loadMusic and reloadMusic cycle. When no reloads remain,
     * the ids are written with setMusicIds and the state is republished, and no further load is
     * tried.
     */
    private fun reloadMusic(
        task: TemplateTask,
        liveData: MediatorLiveData<TemplateDownloadState>,
        priority: DownloadPriority,
        musicIds: List<String>
    ) {
        Logger.i(TAG, "重新加载音乐数据 template: ${task.template.templateId}")
        // 重试
        liveData.value?.apply {
            // 如果可以重新加载
            if (canReload) {
                loadMusic(task, liveData, priority)
            } else {
                Logger.e(TAG, "重新加载音乐数据，次数已经用完，不能再加载 template: ${task.template.templateId}")
                setMusicIds(musicIds)
                liveData.value = this
            }
        }
    }

    /**
     * Only music entries whose liveData already holds a value are included, because mapNotNull
     * drops the rest. Progress is merged with updateMusicBatch, while the other batches use
     * updateBatch.
     */
    private fun downloadMusic(
        state: TemplateDownloadState,
        liveData: MediatorLiveData<TemplateDownloadState>,
        priority: DownloadPriority
    ) {
        Logger.i(TAG, "开始下载音乐 template: ${state.root.id}")
        observe(
            liveData,
            downloadService.download(
                state.musics.values.mapNotNull { it.liveData.value },
                true,
                BatchDownloadRequest(priority = priority)
            )
        ) {
            liveData.value?.apply {
                updateMusicBatch(it)
                this.failedItems.takeIf { items -> items.isNotEmpty() }?.let { items ->
                    Logger.w(TAG, "存在音乐下载失败，进行重试: ${describeEntities(items)}")
                    retryDownload(items, this.retryTimes, liveData, priority)
                }
            }
            liveData.value = liveData.value
        }
    }

    /**
     * Re-requests only items that are still failed and for which canRetry accepts retryTimes. Each
     * update rechecks the state's failed items and calls this method again, so the cycle ends once
     * no failures remain.
     */
    private fun retryDownload(
        failedItems: List<Material>,
        retryTimes: Int,
        liveData: MediatorLiveData<TemplateDownloadState>,
        priority: DownloadPriority
    ) {
        Logger.i(TAG, "开始下载失败的素材 template: ${liveData.value?.root?.id ?: ""}，素材数量：${failedItems.size}")
        observe(
            liveData,
            downloadService.download(
                failedItems.mapNotNull {
                    if (it.canRetry(retryTimes) && it.isFailed) {
                        it.liveData.value
                    } else {
                        null
                    }
                },
                true,
                BatchDownloadRequest(priority = priority)
            )
        ) {
            liveData.value?.apply {
                updateBatch(it)
                this.failedItems.takeIf { items -> items.isNotEmpty() }?.let { items ->
                    Logger.w(TAG, "存在重试下载失败，再次进行重试: ${describeEntities(failedItems)}")
                    retryDownload(items, this.retryTimes, liveData, priority)
                }
            }
            liveData.value = liveData.value
        }
    }

    /**
     * Produces text like "[Slot: id-name, Music: id-name]" for logging. Materials of any other
     * subtype are left out.
     */
    private fun describeEntities(items: List<Material>): String {
        return items.mapNotNull {
            when (it) {
                is SlotMaterial -> "Slot: ${it.id}-${it.name}"
                is BasicMaterial -> "Basic: ${it.id}-${it.name}"
                is TemplateMaterial -> "Template: ${it.id}-${it.name}"
                is MusicMaterial -> "Music: ${it.id}-${it.name}"
                else -> null
            }
        }.toTypedArray().contentToString()
    }

    override fun onCreate() {
    }

    /**
     * asBinder, getInterface and onDestroy defer to the TemplateDownloadService defaults, and
     * onCreate does nothing.
     */
    override fun asBinder(): IBinder = super.asBinder()

    override fun getInterface(binder: IBinder): IInterface {
        return super.getInterface(binder)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private companion object {
        /**
         * Log tag used by every Logger call in this class.
         */
        private const val TAG = "TemplateDownloadServiceImpl"
    }
}
