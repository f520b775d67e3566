/*
 * Opens saved drafts: openDraft routes a draft straight to the video-edit or template-edit page,
 * while startTask runs a DraftOpenTask on a shared IO coroutine scope and reports back through a
 * single DraftOpenInnerListener. Only one task runs at a time, and currentTask holds it until the
 * inner listener calls finishTask on success or failure, or until cancelTask runs.
 * initDraftMaterialInfo loads material info for saved video-edit drafts in the background and
 * stores it in materialEntities, which each new task receives when it is constructed.
 */
package com.tencent.videocut.draft.apply

import android.content.Context
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LiveData
import com.tencent.logger.Logger
import com.tencent.tav.router.core.RouteMeta
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.data.DraftMetadata
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialInfoParams
import core.shared.app.draft.DraftContent
import core.shared.app.draft.DraftContentService
import core.shared.app.edit.R
import core.shared.app.edit.config.DraftConfigService
import core.shared.app.model.util.MaterialExtractor
import core.shared.app.service.AudioWaveService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DraftOpenManager {

    interface DraftOpenListener {
        fun onSuccess(draftContent: DraftContent)
        fun onFailed(type: DraftType, code: Int)
        fun onWarn(type: DraftType, code: Int)
        fun onShowProgress(progressLiveData: LiveData<DraftOpenProgress>)
    }

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private val innerListener by lazy { DraftOpenInnerListener() }

    /**
     * Non-null while a task runs; both startTask overloads check it as their guard.
     */
    private var currentTask: DraftOpenTask? = null

    // 保存的素材信息
    private var materialEntities = mapOf<String, MaterialEntity>()

    private var materialInfoLoaded: Boolean = false

    /**
     * Looked up through Router on every access rather than cached.
     */
    private val draftService: DraftContentService
        get() = Router.getService(DraftContentService::class.java)

    private val materialService: AudioWaveService
        get() = Router.getService(AudioWaveService::class.java)

    fun openDraft(context: Context, draftContent: DraftContent) {
        // A TYPE_TEMPLATE draft also takes this branch when the config flag
        // save_template_draft_to_video_edit is true, so it opens in the video editor with only its
        // media model.
        if (draftContent.type == DraftType.TYPE_VIDEO_EDIT || Router.getService(
                DraftConfigService::class.java
            ).getBoolean("save_template_draft_to_video_edit")
        ) {
            val uri = UriBuilder.scheme("tvc")
                .host("edit")
                .build()
            Router.build(uri).apply {
                this.withParcelable("extra_media_model", draftContent.mediaModel)
                withOptionsCompat(
                    ActivityOptionsCompat.makeCustomAnimation(
                        context,
                        R.anim.right_in,
                        R.anim.nothing
                    )
                )
            }.navigate(context)
        } else if (draftContent.type == DraftType.TYPE_TEMPLATE) {
            // A template draft with a null templateModel navigates nowhere, as does any type other
            // than these two.
            draftContent.templateModel?.let { templateModel ->
                val uri = UriBuilder.scheme("tvc")
                    .host("templateEdit")
                    .build()
                Router.build(uri).apply {
                    this.withParcelable("key_media_model", draftContent.mediaModel)
                    this.withParcelable("key_template", templateModel.template)
                    // Copied because withParcelableArrayList takes an ArrayList.
                    this.withParcelableArrayList("key_slot_list", ArrayList(templateModel.slots))
                    this.withString("key_template_id", templateModel.materialId)
                }.navigate(context)
            }
        }
    }

    fun startTask(
        context: Context,
        draftMetadata: DraftMetadata,
        listener: DraftOpenListener
    ) {
        // A second call while a task runs is dropped: its listener is not registered and receives
        // no callbacks.
        if (currentTask != null) {
            Logger.log("DraftOpenManager", "当前有任务在执行, 不能启动新的")
            return
        }
        innerListener.setListener(listener)
        // The task gets the materialEntities map as it is at this moment; a later load by
        // initDraftMaterialInfo does not reach it.
        currentTask = DraftOpenTask(scope, materialEntities).also {
            it.open(context, draftMetadata, innerListener)
            Logger.log("DraftOpenManager", "启动了新的任务")
        }
    }

    fun startTask(
        context: Context,
        draftContent: DraftContent,
        listener: DraftOpenListener
    ) {
        if (currentTask != null) {
            Logger.log("DraftOpenManager", "当前有任务在执行, 不能启动新的")
            return
        }
        innerListener.setListener(listener)
        currentTask = DraftOpenTask(scope, materialEntities).also {
            it.open(context, draftContent, innerListener)
            Logger.log("DraftOpenManager", "启动了新的任务")
        }
    }

    /**
     * Called from DraftOpenInnerListener on success or failure; finished only selects the log
     * message.
     */
    fun finishTask(finished: Boolean) {
        if (currentTask == null) {
            Logger.log("DraftOpenManager", "任务不存在，不需要结束")
            return
        }
        innerListener.setListener(null)
        currentTask = null
        if (finished) Logger.log("DraftOpenManager", "任务已经成功，结束任务")
        else Logger.log("DraftOpenManager", "任务已经失败，结束任务")
    }

    fun cancelTask() {
        if (currentTask != null) {
            // The listener is cleared before cancelling, so any later callback from the task is
            // not forwarded to the caller.
            innerListener.setListener(null)
            currentTask?.cancel()
            currentTask = null
            Logger.log("DraftOpenManager", "已取消任务")
        } else {
            Logger.log("DraftOpenManager", "当前没有任务执行，不需要取消任务")
        }
    }

    /**
     * 初始化草稿数据
     */
    fun initDraftMaterialInfo() {
        if (materialInfoLoaded) {
            return
        }
        // Collects the material keys of every saved video-edit draft, with the set removing
        // duplicates, and fetches their info in one call.
        scope.launch {
            // 加载保存的素材信息
            val savedDrafts = draftService.getDrafts(DraftType.TYPE_VIDEO_EDIT)
            val materialSet = mutableSetOf<String>()
            savedDrafts.forEach {
                materialSet.addAll(MaterialExtractor.extract(it.mediaModel))
            }
            val result = materialService.getMaterialInfo(
                MaterialInfoParams(materialSet.toList())
            )
            // The result is published on the main thread.
            withContext(Dispatchers.Main) {
                materialInfoLoaded = false
                materialEntities = result
            }
        }
        // The flag is set right after launch, before the load finishes, so calls made while
        // loading do not start a second load.
        materialInfoLoaded = true
    }
}
