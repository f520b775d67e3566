/*
 * Drives the template editing page from a redux store and a render session: it saves drafts,
 * records draft history after returning from video editing, renders a cover image and frees
 * resources on close. State is read through select, so each method sees the store's state at the
 * moment it runs. The cover bitmap is shared by generateCover, getCoverBitmap, recycleCoverBitmap
 * and release. release ends the session, so methods that read tavSession must run before it.
 */
package com.tencent.videocut.template.edit.main

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.core.render.RenderHelper
import app.session.TavSession
import app.ui.ToastUtils
import g.i.y.cache.CacheService
import app.edit.action2.NoOpAction
import com.tencent.videocut.base.edit.utils.toAndroidSize
import app.util.ResolutionUtil
import app.draft.db.DraftContent
import app.draft.db.DraftHistory
import app.draft.db.DraftService
import app.base.module.arch.viewmodel.BaseViewModel
import com.app.videocut.template.edit.R
import app.editor.state.TemplateEditState
import com.tencent.videocut.utils.ResourceUtil as ResourceUtils
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.base.edit.draft.DraftCoverSaver
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.render.sticker.animation.StickerAnimationParseHelper
import com.tencent.videocut.template.edit.main.preview.PreviewProgressRepository
import kotlinx.coroutines.GlobalScope

class TemplateEditViewModel(
    val tavSession: TavSession,
    store: Store<TemplateEditState>
) : BaseViewModel<TemplateEditState, Store<TemplateEditState>>(store) {

    /**
     * Looked up from the Router on first use, which is the first draft save.
     */
    private val cacheService: CacheService by lazy {
        Router.getService(CacheService::class.java)
    }

    /**
     * 保存草稿
     */
    fun saveDraftToDB(context: Context, showToast: Boolean = true) {
        dispatch(NoOpAction())
        if (showToast) {
            ToastUtils.showCenterToast(
                context,
                ResourceUtils.getString(context, R.string.tip_template_draft_saved)
            )
        }
        // The session's render model and the current media model go to a save running in
        // GlobalScope, so it can finish after this view model is gone.
        val renderModel = tavSession.renderModel
        DraftCoverSaver.launchSaveCover(
            cacheService,
            GlobalScope,
            context,
            renderModel,
            select { it.mediaModel },
            listener = { needRename, mediaModelId, newCoverPath ->
                if (needRename) {
                    // Renames the draft only when the saver reports that it is needed.
                    Router.getService(DraftService::class.java).renameDraft(mediaModelId, newCoverPath)
                }
            }
        )
    }

    fun handleReturnFromVideoEdit(
        lifecycleOwner: LifecycleOwner,
    ) {
        val draftService = Router.getService(DraftService::class.java)
        // State is selected inside the lambda, so a deferred run uses the state when loading ends,
        // not the state at this call.
        val draftHelperUpdateFunc = {
            val state = select { it }
            val draftContent =
                DraftContent(DraftType.TYPE_TEMPLATE, state.mediaModel, state.templateModel)
            val draftHistory =
                draftService.createHistory(draftContent)
            draftHistory?.update(draftContent, true)
            draftHistory
        }
        // 草稿服务仍在加载时，等加载结束后再更新
        val data = draftService.observeLoadingState()
        // Null or false means loading is done, so the update runs now; true defers it to an
        // observer.
        if (data.value == null || data.value == false) {
            draftHelperUpdateFunc()
        } else {
            data.observe(lifecycleOwner, DraftObserver(draftHelperUpdateFunc, data))
        }
    }

    /**
     * 加载结束后执行一次更新，并移除监听
     */
    private class DraftObserver(
        private val update: () -> DraftHistory?,
        private val data: LiveData<Boolean>
    ) : Observer<Boolean> {
        override fun onChanged(value: Boolean?) {
            // True and null are ignored; the first false runs the update and detaches the
            // observer, so the update runs once.
            if (value == false) {
                update()
                data.removeObserver(this)
            }
        }
    }

    /**
     * 生成的封面
     */
    private var coverBitmap: Bitmap? = null
    fun generateCover() {
        // 按最大边1280计算分辨率，再缩小到0.8倍渲染
        val renderSize = select { it.mediaModel.backgroundModel?.renderSize } ?: return
        // Returns without rendering when there is no background render size or no fixed
        // resolution.
        val fixedResolution =
            ResolutionUtil.getFixedResolution(
                renderSize.toAndroidSize(),
                1280
            )
        fixedResolution?.let {
            // If the fixed size is 1280x720, the render size is 1024x576; toInt truncates, so a
            // width of 1279 gives 1023.
            val width = (it.first.width * 0.8f).toInt()
            val height = (it.first.height * 0.8f).toInt()

            val result = RenderHelper.render(
                tavSession.renderModel,
                Size(width, height)
            )
            // The old cover is recycled before it is replaced.
            recycleCoverBitmap()
            coverBitmap = result.getBitmap(frameTime = 66L)
            result.release()
        }
    }

    fun getCoverBitmap(): Bitmap? {
        // A bitmap recycled elsewhere is reported as null instead of being returned.
        return if (coverBitmap?.isRecycled == true) {
            null
        } else {
            coverBitmap
        }
    }

    /**
     * 获取当前选中的贴纸/花字model id
     */
    fun getCurrentStickerModelId(): String {
        val activeId = select { it.stickerState.activeId }
        // Returns the active sticker's materialId, or an empty string when no sticker's uuid
        // matches the active id.
        val uuid =
            select { it.mediaModel }.stickers.find { it.uuid == activeId }?.materialId ?: ""
        return uuid
    }

    fun recycleCoverBitmap() {
        coverBitmap?.recycle()
        coverBitmap = null
    }

    /**
     * 视频预览进度
     */
    fun clearPreviewProgress() {
        // Resets the shared singleton, not state held by this view model.
        PreviewProgressRepository.getInstance().reset()
    }

    /**
     * 页面关闭时，清理一些资源
     * @param saveDraft 是否先保存草稿
     */
    fun release(context: Context, saveDraft: Boolean) {
        if (saveDraft) {
            // Saving first matters: saveDraftToDB reads tavSession.renderModel, which must happen
            // before the session is released below.
            saveDraftToDB(context)
        }
        // Drops cached sticker animation data stored under this key.
        StickerAnimationParseHelper.evictCache(
            "anim_template_model_cache_key"
        )
        tavSession.release()
        recycleCoverBitmap()
        clearPreviewProgress()
    }
}
