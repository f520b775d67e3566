/*
 * Turns a picked sticker item into a sticker in the edit store. The download path is searched for
 * a pag file, which is decoded, and the result either adds a new sticker at the current player
 * progress or replaces the sticker whose id is the store's active sticker id. Both paths build
 * their model through genSticker, which combines the decoded effect, optional edit parameters read
 * from a JSON file, the next layer index and an icon or cover path, then scales the model to the
 * render size when one exists. Each successful path ends by dispatching a play-status action with
 * true.
 */
package com.tencent.videocut.module.edit.main.sticker

import app.loading.model.LoadingItemInfo
import app.ui.ToastUtils
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.action2.AddStickerAction
import app.edit.action2.ChangePlayerStatusAction
import app.edit.effect.StickerUtils
import app.download.stretch.generateStickerModel
import app.edit.core.StringResources
import app.edit.state.EditState
import app.edit.action3.SelectItem
import app.util.JsonUtils
import app.render.v0.StickerEditParams
import tav.PagDecoder
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.model.PagEffectData
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.base.edit.stickeredit.StickerLayerIndexManager
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.textsticker.createReplaceStickerAction
import com.tencent.videocut.module.edit.main.timeline.selectTimelineActionCreator as createSelectItemCreator
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.FileUtils

class StickerListViewModel(
    store: Store<EditState>,
    private val playerRepo: PlayerProgressRepository
) : BaseViewModel<EditState, Store<EditState>>(store) {

    /**
     * Copied into lineId of every model genSticker builds and every added sticker; empty by
     * default. The choice between add and replace does not use it: that comes from the store's
     * stickerState.activeId.
     */
    var activeStickerId: String = ""

    fun loadAndAddSticker(itemInfo: LoadingItemInfo) {
        // A null path ends the call with nothing dispatched; for an empty input path the helper
        // has already shown the parse-failed toast.
        val downloadedPagPath = resolveDownloadedPagPath(itemInfo.data.filePath) ?: return
        val effect = PagDecoder.decode(downloadedPagPath)
        // A decode failure shows the parse-failed toast and dispatches nothing.
        if (effect == null) {
            ToastUtils.showToastResWithDuration(Router.getAppContext(), StringResources.sticker_parse_failed, 0)
            return
        }
        addOrReplaceSticker(effect, itemInfo)
    }

    fun onItemSelected(itemInfo: LoadingItemInfo) {
        // This local shadows the activeStickerId field and reads the store's active id instead.
        val activeStickerId = select { it.stickerState.activeId }
        if (!activeStickerId.isNullOrEmpty()) {
            val addingModel = store.state.mediaModel.stickers.find { it.uuid == activeStickerId }
            // Picking the same material again for the active sticker skips decoding: the player
            // seeks to that sticker's start and plays. For example, if the active sticker has
            // materialId "a", picking "a" only seeks, while picking "b" falls through to
            // loadAndAddSticker, which then replaces the sticker.
            if (addingModel != null && addingModel.materialId == itemInfo.data.id) {
                playerRepo.seekTime.postValue(addingModel.startTime)
                dispatch(ChangePlayerStatusAction(true))
                return
            }
        }
        loadAndAddSticker(itemInfo)
    }

    fun addOrReplaceSticker(pagEffectData: PagEffectData, itemInfo: LoadingItemInfo) {
        val activeStickId = select { it.stickerState.activeId }
        // Both a null and an empty active id mean nothing is selected, so a new sticker is added.
        if (activeStickId.isNullOrEmpty()) {
            addSticker(pagEffectData, itemInfo)
        } else {
            replaceSticker(pagEffectData, activeStickId, itemInfo)
        }
    }

    fun replaceSticker(pagEffectData: PagEffectData, id: String, itemInfo: LoadingItemInfo) {
        // If the id is no longer in the sticker list, nothing is dispatched and the player is not
        // moved.
        val selectedStickerModel = store.state.mediaModel.stickers.find { it.uuid == id } ?: return
        // The fresh model supplies only the effect content; uuid, layer, start time and track come
        // from the old sticker, so the replacement keeps its timeline position.
        val stickerModel = genSticker(pagEffectData, itemInfo)
        dispatch(
            createReplaceStickerAction(
                id, stickerModel.copy(
                    uuid = selectedStickerModel.uuid,
                    layerIndex = selectedStickerModel.layerIndex,
                    startTime = selectedStickerModel.startTime,
                    // a replaced sticker is reset to the fixed default duration
                    duration = 4000000L,
                    resPath = resolveStickerPath(itemInfo),
                    timelineTrackIndex = selectedStickerModel.timelineTrackIndex,
                    materialId = itemInfo.data.id
                )
            )
        )
        // The seek is posted after the replace dispatch, so playback restarts at the replaced
        // sticker's start.
        playerRepo.seekTime.postValue(selectedStickerModel.startTime)
        dispatch(ChangePlayerStatusAction(true))
    }

    fun addSticker(pagEffectData: PagEffectData, itemInfo: LoadingItemInfo) {
        val stickerModel = genSticker(pagEffectData, itemInfo)
        // The new sticker starts at the current player progress, not at zero.
        val startTime = select { it.previewState.currentPlayerProgress }
        dispatch(
            AddStickerAction(
                stickerModel.copy(
                    startTime = startTime,
                    materialId = itemInfo.data.id,
                    type = StickerModel.Type.DEFAULT,
                    lineId = activeStickerId
                )
            )
        )
        // Selection uses the uuid produced by genSticker. The copy above keeps that uuid, so it
        // matches the sticker just added.
        dispatch(createSelectItemCreator(SelectItem(stickerModel.uuid, 4, extra = StickerModel.Type.DEFAULT)))
        dispatch(ChangePlayerStatusAction(true))
    }

    fun genSticker(pagEffectData: PagEffectData, itemInfo: LoadingItemInfo): StickerModel {
        val jsonPath = StickerUtils.findStickerJson(itemInfo.data.filePath)
        // With no JSON file found, editParams stays null and generateStickerModel receives null.
        val editParams = jsonPath?.let { JsonUtils.decode(FileUtils.readFile(it), StickerEditParams::class.java) }
        val model = pagEffectData.generateStickerModel(
            StickerLayerIndexManager.nextIndex(),
            editParams
        ).copy(
            resPath = resolveStickerPath(itemInfo)
        )
        // If there is no background model or render size, the unscaled model is used. Either way,
        // lineId is set from the field.
        return (select { it.mediaModel.backgroundModel?.renderSize }?.let {
            StickerUtils.fitStickerScale(model, it)
        } ?: model).copy(lineId = activeStickerId)
    }

    /**
     * Custom data that is a MaterialEntity yields its material icon; any other data falls back to
     * coverUrl.
     */
    private fun resolveStickerPath(itemInfo: LoadingItemInfo): String {
        val entity = itemInfo.data.customMaterialData as? MaterialEntity
        return if (entity != null) {
            StickerUtils.getMaterialIcon(entity)
        } else {
            itemInfo.data.coverUrl
        }
    }

    /**
     * An empty path shows a toast, logs an error and returns null. Otherwise the path is searched
     * for a file with the pag suffix.
     */
    private fun resolveDownloadedPagPath(pathExists: String): String? {
        return if (pathExists.isEmpty()) {
            ToastUtils.showToastResWithDuration(Router.getAppContext(), StringResources.sticker_parse_failed, 0)
            Logger.e(TAG, "download success but sticker path isEmpty !!! ")
            null
        } else {
            // apply returns the found path unchanged and logs it, including when nothing was
            // found.
            FileUtils.findFileBySuffix(pathExists, "pag").apply {
                Logger.i(TAG, "download success  sticker path = $this")
            }
        }
    }

    companion object {
        private const val TAG = "StickerListViewModel"
    }
}
