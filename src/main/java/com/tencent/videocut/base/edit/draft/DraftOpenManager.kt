/*
 * Coordinates opening drafts one at a time and routes saved drafts to their edit pages.
 * initDraftMaterialInfo gathers material and music ids from all stored video-edit drafts, looks up
 * their info in the background, and keeps the results in two maps that each new DraftOpenTask
 * receives. openDraft and openDraftContent start a task only when none is running and hand it a
 * shared proxy listener. The proxy forwards callbacks to the caller's listener and ends the task
 * on failure or completion, which frees the slot for the next open. release cancels a running task
 * and detaches the caller's listener.
 */
package com.tencent.videocut.base.edit.draft

import android.content.Context
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LiveData
import app.draft.db.DraftContent
import app.draft.db.DraftService as DraftStoreService
import app.edit.common.AnimRes
import app.draft.media.DraftOpenListener
import app.draft.media.DraftService
import app.draft.media.material.MaterialPathCollector
import app.config2.DraftOpenConfig
import app.media2.MediaQueryService
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.trpcprotocol.dalvora.common.Interface.eQQMusicInfoType
import com.tencent.videocut.data.DraftMetadata
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialInfoParams
import com.tencent.videocut.entity.MusicEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DraftOpenManager: DraftService {

    /**
     * Background scope shared by the info load and every open task.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Keeps initDraftMaterialInfo from launching a second load; it is set right after the launch
     * and cleared again once the results are stored.
     */
    private var materialInfoLoaded = false
    /**
     * Material info keyed by id. It stays empty until the first load finishes, so a task opened
     * before then receives empty maps.
     */
    private var materialMap: Map<String, MaterialEntity> = mapOf()
    private var musicMap: Map<String, MusicEntity> = mapOf()
    /**
     * The single open in flight. While it is non-null, further opens are refused until finishTask
     * or release clears it.
     */
    private var currentTask: DraftOpenTask? = null
    /**
     * One proxy is reused for every task, so only the listener held inside it changes between
     * opens.
     */
    private val innerListener by lazy {
        DraftProxyListener()
    }

    private val draftStoreService get() = Router.getService(DraftStoreService::class.java)

    private val draftService get() = Router.getService(MediaQueryService::class.java)


    /**
     * 释放资源
     */
    override fun release() {
        // Detaching the caller's listener before cancelling keeps callbacks that the cancelled
        // task still sends from reaching the caller.
        if (currentTask != null) {
            innerListener.setListener(null)
            currentTask?.cancel()
            currentTask = null
            Logger.d.log("DraftOpenManager", "已取消任务")
        } else {
            Logger.d.log("DraftOpenManager", "当前没有任务执行，不需要取消任务")
        }
    }


    override fun onCreate() {}
    /**
     * 初始化数据
     */
    fun initDraftMaterialInfo() {
        if (materialInfoLoaded) return
        coroutineScope.launch {
            val drafts = draftStoreService.getDrafts(DraftType.TYPE_VIDEO_EDIT)
            val materialSet = mutableSetOf<String>()
            // Ids from all video-edit drafts are merged into sets, so an id shared by several
            // drafts is looked up once; null keys are dropped.
            drafts.forEach { draft ->
                val materialList = MaterialPathCollector.getAllMaterialIdPathInfo(draft.mediaModel).keys
                materialSet.addAll(materialList.filterNotNull())
            }
            val musicSet = mutableSetOf<String>()
            drafts.forEach { draft ->
                val musicList = MaterialPathCollector.getMusicIdPathInfo(draft.mediaModel).keys
                musicSet.addAll(musicList.filterNotNull())
            }
            // Both lookups are synchronous calls run inside the background coroutine. The maps
            // they return replace the current ones whole.
            val materialMap = draftService.syncGetMaterialInfo(MaterialInfoParams(materialSet.toList()))
            val musicMap = draftService.syncGetMusicInfo(musicSet.toList(), eQQMusicInfoType.eQQMusicInfoType_eMusicFull)
            // Results are stored on the main thread.
            withContext(Dispatchers.Main) {
                materialInfoLoaded  = false
                this@DraftOpenManager.materialMap = materialMap
                this@DraftOpenManager.musicMap = musicMap
            }
        }
        materialInfoLoaded = true
    }

    /**
     * 打开草稿
     */
    override fun openDraft(
        context: Context,
        draftMetadata: DraftMetadata,
        draftOpenConfig: DraftOpenConfig,
        listener: DraftOpenListener
    ) {
        // Only one open runs at a time. A second call while a task is running is dropped with a
        // log entry, and its listener never hears back.
        if (currentTask != null) {
            Logger.d.log("DraftOpenManager", "当前有任务在执行, 不能启动新的")
            return
        }
        innerListener.setListener(listener)
        // The task gets the maps as they are now, so a load that finishes later does not reach it.
        val task = DraftOpenTask(coroutineScope, materialMap, musicMap, draftOpenConfig)
        task.open(context, draftMetadata, innerListener)
        Logger.d.log("DraftOpenManager", "启动了新的任务")
        currentTask = task
    }

    /**
     * 打开草稿
     */
    fun openDraftContent(
        context: Context,
        draftContent: DraftContent,
        draftOpenConfig: DraftOpenConfig,
        listener: DraftOpenListener
    ) {
        // Same single-task rule and setup as openDraft, but the task starts from a loaded
        // DraftContent instead of metadata.
        if (currentTask != null) {
            Logger.d.log("DraftOpenManager", "当前有任务在执行, 不能启动新的")
            return
        }
        innerListener.setListener(listener)
        val task = DraftOpenTask(coroutineScope, materialMap, musicMap, draftOpenConfig)
        task.open(context, draftContent, innerListener)
        Logger.d.log("DraftOpenManager", "启动了新的任务")
        currentTask = task
    }

    /**
     * 根据草稿类型跳转到对应的编辑页
     */
    override fun saveDraft(context: Context, draftContent: DraftContent) {
        // Video-edit and template-to-video drafts both reopen the edit page with the media model
        // and draft type. Template drafts go to the template editor, and any other type does
        // nothing.
        if (draftContent.type == DraftType.TYPE_VIDEO_EDIT || draftContent.type == DraftType.TYPE_TEMPLATE_TO_VIDEO_EDIT) {
            Router.build(
                UriBuilder
                    .scheme("tvc").host("edit").build()
            )
                .withParcelable("extra_media_model", draftContent.mediaModel)
                .withInt("extra_draft_type", draftContent.type.value)
                .withOptionsCompat(
                    ActivityOptionsCompat.makeCustomAnimation(
                        context,
                        AnimRes.right_in,
                        AnimRes.nothing
                    )
                )
                .withString("extra_clip_page_from", "video_draft")
                .withString("page_from", "draft_edit_export")
                .navigate(context)
        } else if (draftContent.type == DraftType.TYPE_TEMPLATE) {
            // A template draft without a template model navigates nowhere.
            draftContent.templateModel?.let { templateModel ->
                Router.build(
                    UriBuilder
                        .scheme("tvc")
                        .host("templateEdit")
                        .build()
                )
                    .withParcelable("key_media_model", draftContent.mediaModel)
                    .withParcelable("key_template", templateModel.template)
                    .withParcelableArrayList(
                        "key_slot_list",
                        ArrayList(templateModel.slots)
                    )
                    .withString("key_template_id", templateModel.materialId)
                    .withBoolean("key_is_from_draft", true)
                    .withString("page_from", "template_draft_export")
                    .navigate(context)
            }
        }
    }

    /**
     * The proxy calls this after forwarding onFailed or onComplete. While the caller's callback
     * runs, the task is still current, so a new open started from inside that callback would be
     * refused.
     */
    private fun finishTask(complete: Boolean) {
        val task = currentTask
        if (task == null) {
            Logger.d.log("DraftOpenManager", "任务不存在，不需要结束")
            return
        }
        innerListener.setListener(null)
        currentTask = null
        if (complete) {
            Logger.d.log("DraftOpenManager", "任务已经成功，结束任务")
        } else {
            Logger.d.log("DraftOpenManager", "任务已经失败，结束任务")
        }
    }

    /**
     * Stands between each task and the caller: it forwards every callback and, on the two terminal
     * ones, also ends the task.
     */
    private class DraftProxyListener : DraftOpenListener {

        private var listener: DraftOpenListener? = null

        fun setListener(listener: DraftOpenListener?) {
            this.listener = listener
        }

        override fun onFailed(type: DraftType, status: Int) {
            listener?.onFailed(type, status)
            finishTask(false)
        }

        /**
         * Progress and warnings leave the task running.
         */
        override fun onShowProgress(progressLiveData: LiveData<DraftOpenProgress>) {
            listener?.onShowProgress(progressLiveData)
        }

        override fun onWarn(type: DraftType, status: Int) {
            listener?.onWarn(type, status)
        }

        override fun onComplete(draftContent: DraftContent) {
            listener?.onComplete(draftContent)
            finishTask(true)
        }

    }
}
