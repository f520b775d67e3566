/*
 * Turns results from media-picking and cropping screens into store actions, and writes measured
 * sticker text-layer sizes and rebuilt sticker backgrounds back into the edit state.
 * handleActivityResult branches on the request code, and crop results are tried against the main
 * clips before the picture-in-picture clips. updateTextLayerSize chooses between a single
 * active-sticker path and an all-captions path, depending on the sticker state. Both paths compare
 * each sticker's stored size with the padded size from the render layer and only dispatch when
 * they differ. Background images are composed on the IO pool and dispatched from there.
 */
package com.tencent.videocut.module.edit.main.preview

import android.content.Intent
import app.edit.action2.UpdateSingleStickerTextLayerSizeAction
import app.edit.action2.UpdateStickerBgAction
import app.edit.action2.UpdateStickersTextLayerSizeAction
import app.cut.param.CutResult
import app.res4.MediaData
import app.edit.effect.StickerUtils.composeBackground
import app.clip.convert.getResId
import app.edit.state.EditState
import app.edit.state.getCurSelMediaClip
import app.edit.state.getCurSelTimeline
import app.base.module.arch.viewmodel.BaseViewModel
import app.thread.MainThreadDispatcher
import app.session.TavSession
import com.tencent.logger.Logger
import com.tencent.tavcut.model.TextPlaceInfo
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.cut.handleCropMediaClip as applyCropResult
import com.tencent.videocut.module.edit.main.menubar.menu.createMenuBackActionCreator
import com.tencent.videocut.module.edit.main.pip.handleCropPip as applyPipCropResult
import com.tencent.videocut.module.edit.main.pip.handleAddPipData as createAddPipActionCreator
import com.tencent.videocut.module.edit.main.pip.handleReplacePipData as createPipClipActionCreator
import com.tencent.videocut.module.edit.main.pip.getCutResultFromIntent as parsePipClipResult
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.render.ComposeRenderLayer

class PreviewViewModel(
    val tavSession: TavSession,
    store: Store<EditState>,
    val playerRepo: PlayerProgressRepository
) : BaseViewModel<EditState, Store<EditState>>(store) {

    var editViewContext: EditViewContext? = null

    /**
     * Any request code other than the three in the companion object is ignored.
     */
    fun handleActivityResult(requestCode: Int, data: Intent) {
        when (requestCode) {
            REQUEST_REPLACE -> {
                // A missing list becomes an empty list, so the action creator still gets
                // dispatched.
                val mediaClips: List<MediaData> = data.getParcelableArrayListExtra("media_list") ?: emptyList()
                dispatch(createAddPipActionCreator(mediaClips))
            }
            REQUEST_CLIP_PIP -> {
                // If parsing the intent gives null, nothing is dispatched; the two parts of the
                // pair are passed on in order.
                parsePipClipResult(data)?.also {
                    dispatch(createPipClipActionCreator(it.first, it.second))
                }
            }
            REQUEST_CLIP_MEDIA -> {
                val resultBundle = data.getBundleExtra("result")!!
                val mediaClip: MediaClip? = resultBundle.getParcelable("res")
                val resId = mediaClip?.resource?.uuid ?: ""
                val clipInfo: CutResult? = resultBundle.getParcelable("clip_info")
                // Without clip_info there is nothing to apply, so no crop happens.
                if (clipInfo != null) {
                    handleCropMedia(resId, clipInfo)
                }
            }
        }
    }

    private fun handleCropMedia(resId: String, clipInfo: CutResult) {
        val mediaModel = select { it.mediaModel }
        // Only the first main clip whose resource id matches is considered.
        val mediaClip = mediaModel.mediaClips.firstOrNull { getResId(it) == resId }
        // Falls back to the picture-in-picture clips when no main clip action is produced
        val cropAction = (if (mediaClip != null) applyCropResult(resId, clipInfo) else null)
            ?: if (mediaModel.pips.firstOrNull { it.mediaClip?.getResId() == resId } != null) {
                // Reached when no main clip matches, or when the main-clip crop gives null and a
                // picture-in-picture clip has the same id.
                applyPipCropResult(resId, clipInfo)
            } else {
                null
            }
        // When neither lookup produces an action, the store is left unchanged.
        cropAction?.let { dispatch(it) }
    }


    fun findTargetClip(): MediaClip? {
        return select { it.getCurSelMediaClip() }
    }

    fun getTargetClipType(): Int {
        // Returns -1 when no timeline is selected.
        return select { it.getCurSelTimeline() }?.type ?: -1
    }

    /**
     *  Measures the text layers of the stickers and stores their padded sizes
     *  (and the matching sticker backgrounds) in the model.
     */
    fun updateTextLayerSize(renderLayerHelper: ComposeRenderLayer) {
        // With no active sticker, every caption is re-measured with a null model, so only sizes
        // are updated and no backgrounds are rebuilt.
        val activeStickerId = select { it.stickerState.activeId }
        val mediaModel = store.state.mediaModel
        if (activeStickerId == null) {
            dispatchStickersTextLayerSize(null, mediaModel, renderLayerHelper)
            return
        }
        select { it.mediaModel.stickers.find { it.uuid == activeStickerId } }?.let { stickerModel ->
            if (stickerModel.captionInfo != null && select { it.stickerState.isApplyToAllCaption }) {
                dispatchStickersTextLayerSize(stickerModel, mediaModel, renderLayerHelper)
            } else {
                applyTextLayerSize(stickerModel, mediaModel, renderLayerHelper, activeStickerId)
            }
        }
    }

    private fun applyTextLayerSize(
        stickerModel: StickerModel,
        mediaModel: MediaModel,
        renderLayerHelper: ComposeRenderLayer,
        currentStickUuid: String
    ) {
        // Only the first text item's stored size is compared against the measurement.
        val storedWidth = stickerModel.textItems.firstOrNull()?.layerSize?.width
        val storedHeight = stickerModel.textItems.firstOrNull()?.layerSize?.height
        mediaModel.backgroundModel?.let { backModel ->
            val renderSize = backModel.renderSize
            // The render size value is never used, but when it is null the whole update is
            // skipped.
            if (renderSize != null) {
                renderLayerHelper.getTextPlaceInfos(currentStickUuid)?.firstOrNull()?.let {
                    val width = it.paddedWidth()
                    val height = it.paddedHeight()
                    // Updates happen only on a change. For example, a layer width of 240.7 becomes
                    // 240 + 60 = 300, so a stored width of 300 with an equal height skips the
                    // update.
                    if (storedWidth == null || storedWidth != width || storedHeight == null || storedHeight != height) {
                        // Both dispatches run on the IO pool thread after the background is
                        // composed. The size update is sent even when composing returned an empty
                        // path.
                        MainThreadDispatcher.executeOnIoPool {
                            val path = composeBackground(
                                stickerModel.materialId, stickerModel.bgConfig, width
                            )
                            if (path.isNotEmpty()) {
                                //更新贴纸底板
                                dispatch(UpdateStickerBgAction(currentStickUuid, path))
                            }
                            // Logs the raw layer size, before the 60 padding is added.
                            Logger.info("PreviewViewModel", "onRenderChainChanged layerWidth = ${it.layerWidth} layerHeight = ${it.layerHeight}")
                            //update sticker layer size
                            dispatch(
                                UpdateSingleStickerTextLayerSizeAction(
                                    listOf(Size(width, height)), currentStickUuid
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun dispatchStickersTextLayerSize(stickerModel: StickerModel?, mediaModel: MediaModel, renderLayerHelper: ComposeRenderLayer) {
        // Changed sizes are collected by sticker uuid and sent together in one action at the end.
        val sizes = mutableMapOf<String, List<Size>>()
        val stickerModelList = select {
            it.mediaModel.stickers
        }
        stickerModelList.forEach { model ->
            if (model.captionInfo != null) {
                val storedWidth = model.textItems.firstOrNull()?.layerSize?.width
                val storedHeight = model.textItems.firstOrNull()?.layerSize?.height
                mediaModel.backgroundModel?.let { backModel ->
                    val renderSize = backModel.renderSize
                    if (renderSize != null) {
                        renderLayerHelper.getTextPlaceInfos(model.uuid)?.firstOrNull()?.let {
                            val width = it.paddedWidth()
                            val height = it.paddedHeight()
                            if (storedWidth == null || storedWidth != width || storedHeight == null || storedHeight != height) {
                                // The background is built from the active sticker's material and
                                // background config, but at each caption's own width, and is then
                                // assigned to that caption's uuid.
                                if (stickerModel != null) {
                                    MainThreadDispatcher.executeOnIoPool {
                                        val path = composeBackground(
                                            stickerModel.materialId, stickerModel.bgConfig, width
                                        )
                                        if (path.isNotEmpty()) {
                                            //更新贴纸底板
                                            dispatch(UpdateStickerBgAction(model.uuid, path))
                                        }
                                    }
                                }
                                Logger.info("PreviewViewModel", "onRenderChainChanged layerWidth = ${it.layerWidth} layerHeight = ${it.layerHeight}")
                                // Sizes are recorded right away, while backgrounds arrive later
                                // from the IO pool, so the size action can reach the store before
                                // any background action.
                                sizes[model.uuid] = listOf(Size(width, height))
                            }
                        }
                    }
                }
            }
        }
        // No action is dispatched when nothing changed.
        if (sizes.isNotEmpty()) {
            dispatch(UpdateStickersTextLayerSizeAction(sizes))
        }
    }

    /**
     * The float is truncated toward zero before the padding is added: 120.9 becomes 120 + 60 =
     * 180. The height is computed the same way.
     */
    private fun TextPlaceInfo.paddedWidth(): Int = this.layerWidth.toInt() + 60

    private fun TextPlaceInfo.paddedHeight(): Int = this.layerHeight.toInt() + 60

    /**
     *  Goes back to the previous menu once no picture-in-picture clips are left
     */
    fun closeSubMenuIfNeed() {
        // Reads the picture-in-picture list at call time, so it should be called after the removal
        // has reached the store.
        val pips = select { it.mediaModel.pips }
        if (pips.isEmpty()) {
            dispatch(createMenuBackActionCreator())
        }
    }

    companion object {
        /**
         * These request codes are the ones handleActivityResult matches, and each code chooses how
         * the result intent is parsed.
         */
        private const val REQUEST_REPLACE = 3
        private const val REQUEST_CLIP_PIP = 4
        private const val REQUEST_CLIP_MEDIA = 7
    }
}
