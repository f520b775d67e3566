/*
 * Runs the edit screen over a store of EditState and a TavSession. It loads a draft into the store
 * once, renders and keeps a cover bitmap, and aligns the media model to the main track timeline.
 * On exit it either saves or clears the draft, releases the session and reports export settings.
 * State is read through select and changed by dispatching actions. draftLoaded guards repeated
 * loads, exporting is consumed once by changeAlignData, and coverBitmap is owned here and recycled
 * before it is replaced and on exit.
 */
package com.tencent.videocut.module.edit.main

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.base.edit.draft.DraftCoverSaver
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.edit.quaverio.reaction.UpdateMediaModelAction
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.render.sticker.animation.StickerAnimationParseHelper
import app.config2.AppConfigStore
import app.config2.AppContextHolder
import com.tencent.videocut.base.edit.utils.toAndroidSize
import app.edit.action2.NoOpAction
import app.draft.media.MediaProvider
import app.device.service.PermissionService
import app.device.service.PrivacyInitializer
import app.util.TimeUtil2
import app.util.ResolutionUtil
import app.draft.db.DraftService
import app.export.mapping.ExportReporter
import app.align.timeline.AlignPresets
import app.align.timeline.MainTrackTimelineData
import app.align.timeline.VideoTimeData
import app.report.util.isEmpty
import app.report.util.toReportData
import app.ratio.switchmap.getResolution
import app.edit.state.EditState
import app.edit.action3.InitMediaModelAction
import app.edit.action3.MediaEditAction
import app.res4.MediaData
import app.clip.convert.getResId
import app.media.factory.MediaModelFactory
import app.base.module.arch.viewmodel.BaseViewModel
import g.i.y.cache.CacheService
import app.session.TavSession
import app.core.render.RenderHelper
import app.ui.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EditViewModel(
    val tavSession: TavSession,
    store: Store<EditState>
) : BaseViewModel<EditState, Store<EditState>>(store) {

    /**
     * Set by either initDraft overload once a model is dispatched; after that both overloads
     * return true without dispatching again.
     */
    var draftLoaded = false
    var coverBitmap: Bitmap? = null
    /**
     * Read and reset to false inside changeAlignData, so a true value affects only the next
     * alignment pass.
     */
    var exporting = false

    val cacheService: CacheService by lazy {
        Router.getService(CacheService::class.java)
    }

    init {
        resetPlayerProgress()
        installLightAssetIfNeeded()
    }

    /**
     * Created on the first alignment and reused by later calls.
     */
    private val alignedInstance by lazy {
        AlignPresets.createAlignedConfig()
    }

    fun installLightAssetIfNeeded() {
        if (!RenderHelper.isLightAssetInstalled()) {
            // Started only when RenderHelper reports the light asset missing; the IO work runs in
            // viewModelScope, so it is tied to this view model's lifetime.
            viewModelScope.launch(Dispatchers.IO) {
                Router.getService(PrivacyInitializer::class.java).initSuspend(AppContextHolder.app)
            }
        }
    }

    fun resetPlayerProgress() {
        PlayerProgressRepository.getInstance().reset()
    }

    /**
     * Returns true if a draft was already loaded or the given model was dispatched; a null model
     * leaves state untouched and returns false.
     */
    fun initDraft(mediaModel: MediaModel?, draftType: DraftType): Boolean {
        if (draftLoaded) return true
        mediaModel?.let {
            dispatch(InitMediaModelAction(it, draftType))
            draftLoaded = true
            return true
        }
        return false
    }

    fun initDraft(mediaDataList: List<MediaData>?, draftType: DraftType): Boolean {
        if (draftLoaded) return true
        mediaDataList?.let {
            // Builds a model from the raw media list before dispatch; an empty but non-null list
            // still marks the draft as loaded.
            val mediaModel = MediaModelFactory.createMediaModel(it)
            dispatch(InitMediaModelAction(mediaModel, draftType))
            draftLoaded = true
            return true
        }
        return false
    }

    fun onExit(context: Context) {
        val mediaModel = select { it.mediaModel }
        // The temporary draft is dropped when config is not ready or the model is empty; otherwise
        // it is saved with a cover.
        if (!AppConfigStore.isReady || mediaModel.isEmpty()) {
            deleteTempDraft()
        } else {
            saveDraft(context)
        }

        StickerAnimationParseHelper.evictCache("anim_edit_model_cache_key")
        // saveDraft reads tavSession.getRenderModel synchronously above, so the session must be
        // released only after that branch has run.
        tavSession.release()
        recycleCover()
        resetPlayerProgress()

        // Timeline duration goes from nanoseconds to microseconds, e.g. 5_000_000_000 becomes
        // 5_000_000, and is reported as a string.
        val duration = TimeUtil2.nanosToMicros(select { it.timeLineState }.duration)
        val exportSetting = select { it.titleState.exportSetting }
        val exportVideoSource = getExportVideoSource()

        ExportReporter.reportExport(
            select { it.mediaModel }.toReportData(
                eventType = "",
                duration = duration.toString(),
                videoFrom = exportVideoSource
            ).toMutableMap().getReportParam()
                .apply {
                    put("tvc_resolution", exportSetting.getResolution())
                    put("frame_rate", exportSetting.fpsValue.toString())
                }
        )
    }

    /**
     * Adds is_edit_freeze as "1" or "0" and returns the same map so it can be chained with apply.
     */
    fun MutableMap<String, String>.getReportParam(): MutableMap<String, String> {
        val functionApplyState = select { it.functionApplyState }
        put("is_edit_freeze", functionApplyState.isVideoFreeze.booleanToFlag())
        return this
    }

    fun Boolean.booleanToFlag(): String {
        return if (this) "1" else "0"
    }

    fun getExportVideoSource(): String {
        return when (select { it.draftType }) {
            DraftType.TYPE_TEMPLATE_TO_VIDEO_EDIT -> ""
            else -> ""
        }
    }

    fun recycleCover() {
        coverBitmap?.recycle()
        coverBitmap = null
    }

    /**
     * True only if no main-track clip and no pip clip has volume above zero; a missing resource
     * counts as 0, so a model with no clips returns true.
     */
    fun isAllVideoVolumeZero(): Boolean {
        return !select { state ->
            state.mediaModel.mediaClips.any { (it.resource?.volume ?: 0f) > 0f } ||
                    state.mediaModel.pips.any { (it.mediaClip?.resource?.volume ?: 0f) > 0f }
        }
    }

    fun deleteTempDraft() {
        // GlobalScope lets the clearing outlive this view model, which onExit is tearing down.
        GlobalScope.launch(Dispatchers.IO) {
            val draftService = Router.getService(DraftService::class.java)
            draftService.getDraftHistory()?.clear()
        }
    }

    fun saveDraft(context: Context) {
        dispatch(NoOpAction())
        val renderModel = tavSession.getRenderModel()
        // The cover is saved asynchronously; only on success does the callback rename the draft
        // with the cover URL. The toast below is shown at once, before the save finishes.
        DraftCoverSaver.launchSaveCover(
            cacheService,
            GlobalScope,
            context,
            renderModel,
            select { it.mediaModel }
        ) { isSuccess, mediaModelId, coverUrl ->
            if (isSuccess) {
                Router.getService(DraftService::class.java)
                    .renameDraft(mediaModelId, coverUrl)
            }
        }
        ToastUtils.showCenterToast(
            context,
            AppConfigStore.titleConfig.saveDraftSuccessTips
        )
    }

    fun changeAlignData() {
        // Alignment is skipped entirely unless the permission service reports the enable_align
        // flag.
        if (Router.getService(PermissionService::class.java).hasFlag("enable_align").not()) return
        dispatchWith { state, _ ->
            val mediaModel = state.mediaModel
            val mainTrackTimelineData = MainTrackTimelineData(
                state.timeLineState.videoTrackData.videoTrackModelList.map {
                    VideoTimeData(it.uuid, it.timeData)
                }
            )
            val pair = Pair(mediaModel, mainTrackTimelineData)
            if (pair.canAlign.not()) return@dispatchWith null
            // Takes the exporting value as isClip and clears it in the same step.
            val isClip = exporting.also { exporting = false }
            val newModel = alignedInstance.process(pair, isClip)
                ?: return@dispatchWith null
            // The block yields null when the aligner returns nothing or an equal model.
            if (pair.first == newModel) return@dispatchWith null
            val history = Router.getService(DraftService::class.java).getDraftHistory()
            // The current history entry still holds the model before alignment
            val isUndoRedo = history?.peekCurrent()?.mediaModel == pair.first
            // If the current history entry holds the pre-alignment model, a MediaEditAction is
            // used; otherwise UpdateMediaModelAction carries the back and forward availability,
            // both false when there is no history.
            if (isUndoRedo) {
                MediaEditAction(newModel)
            } else {
                UpdateMediaModelAction(newModel, history?.canGoBack() ?: false, history?.canGoForward() ?: false)
            }
        }
    }

    /**
     * E.g. clip ids A, B with timeline uuids A, B, C gives true; a clip C missing from the
     * timeline gives false; a model with no clips is always true.
     */
    private val Pair<MediaModel, MainTrackTimelineData>.canAlign: Boolean
        get() {
            val mediaModelClipsUUID = this.first.mediaClips.map { it.getResId() }
            return this.second.timeData.map { it.uuid }.containsAll(mediaModelClipsUUID)
        }

    fun generateCover() {
        // Nothing is rendered if the background has no render size or no fixed resolution is
        // found.
        val renderSize = select { it.mediaModel.backgroundModel?.renderSize }?.toAndroidSize() ?: return
        val coverResolution =
            ResolutionUtil.getFixedResolution(renderSize, 1280) ?: return
        // E.g. a fixed resolution of 1280x720 becomes 1024x576; fractions are dropped by toInt.
        val coverScaleRatio = 0.8f
        val width = coverResolution.first.width * coverScaleRatio
        val height = coverResolution.first.height * coverScaleRatio
        val renderModel = tavSession.getRenderModel()
        val renderResult = RenderHelper.render(renderModel, Size(width.toInt(), height.toInt()))
        // The old cover is recycled only after the new render has been produced.
        recycleCover()
        coverBitmap = if (Router.getService(MediaProvider::class.java).isTransparentPlaceholder(select { it.mediaModel })) {
            Router.getService(MediaProvider::class.java).createBlackBitmap()
        } else {
            renderResult.getBitmap(66L)
        }
        // Released in both branches, including the placeholder case where the rendered bitmap is
        // not used.
        renderResult.release()
    }
}
