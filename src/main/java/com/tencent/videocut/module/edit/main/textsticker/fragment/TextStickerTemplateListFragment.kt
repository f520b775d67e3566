/*
 * Handles picks from the text-template list. A click only refreshes and reports tracking data. A
 * chosen sticker model is fitted to the current render size and then either added as a new
 * text-template sticker or used to restyle the selected one. The choice depends on
 * selectedStickerUuid from the base list fragment. Editor state is read through
 * templateListViewModel.select and changed only by dispatching actions.
 */
package com.tencent.videocut.module.edit.main.textsticker.fragment

import android.view.View
import app.edit.action2.AddStickerAction
import app.edit.effect.StickerUtils
import app.edit.action3.SelectItem
import app.text.report.TextModeTracker
import app.report7.ElementReporter
import app.loading.model.LoadingItemInfo
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.textsticker.createReplaceStickerAction
import com.tencent.videocut.module.edit.main.timeline.selectTimelineActionCreator as createSelectItemCreator

class TextStickerTemplateListFragment : TextStickerCommonListFragment() {

    override fun onItemClicked(
        view: View,
        itemInfo: LoadingItemInfo,
        categoryId: String,
        position: Int
    ) {
        ElementReporter.refreshView(view)
        TextModeTracker.reportTextModeId(view, itemInfo.data.name, position, categoryId)
    }

    override fun onStickerSelected(stickerModel: StickerModel, itemInfo: LoadingItemInfo) {
        var targetStickerModel = stickerModel
        // When no background model or render size exists, the sticker is used unscaled.
        templateListViewModel.select { it.mediaModel.backgroundModel?.renderSize }?.let { renderSize ->
            targetStickerModel = StickerUtils.fitStickerScale(targetStickerModel, renderSize)
        }
        // An empty uuid means no sticker is selected, so a new one is added; otherwise the
        // selected one is replaced.
        if (selectedStickerUuid.isEmpty()) {
            addTextTemplateSticker(targetStickerModel, itemInfo)
        } else {
            replaceTextTemplateSticker(itemInfo, targetStickerModel)
        }
    }

    private fun addTextTemplateSticker(stickerModel: StickerModel, itemInfo: LoadingItemInfo) {
        // The copy keeps the incoming uuid, so the select action below, which uses
        // stickerModel.uuid, targets the sticker just added. Its start time is the current player
        // progress.
        val finalStickerModel = stickerModel.copy(
            startTime = templateListViewModel.select { it.previewState.currentPlayerProgress },
            pkgId = itemInfo.data.id,
            pkgName = itemInfo.data.name,
            type = StickerModel.Type.TEXT_TEMPLATE
        )
        templateListViewModel.dispatch(AddStickerAction(finalStickerModel))
        // The selection is dispatched after the add, for the same uuid.
        templateListViewModel.dispatch(
            createSelectItemCreator(
                SelectItem(
                    stickerModel.uuid,
                    4,
                    extra = StickerModel.Type.TEXT_TEMPLATE
                )
            )
        )
    }

    private fun replaceTextTemplateSticker(itemInfo: LoadingItemInfo, stickerModel: StickerModel) {
        val currentStickerModel =
            templateListViewModel.select { it.mediaModel.stickers.firstOrNull { it.uuid == selectedStickerUuid } }
        // If the selected uuid no longer matches any sticker, nothing is dispatched.
        currentStickerModel ?: return
        // The current sticker keeps its uuid, start time and every field not listed here, and
        // takes its file, text, background, size, rotation and scale from the template. The scale
        // already carries the fit from onStickerSelected. Duration is set to a fixed 4000000L
        // rather than copied.
        templateListViewModel.dispatch(
            createReplaceStickerAction(
                selectedStickerUuid,
                currentStickerModel.copy(
                    filePath = stickerModel.filePath,
                    pkgId = itemInfo.data.id,
                    pkgName = itemInfo.data.name,
                    textItems = stickerModel.textItems,
                    actionType = stickerModel.actionType,
                    animationMode = stickerModel.animationMode,
                    categoryId = stickerModel.categoryId,
                    bgConfig = stickerModel.bgConfig,
                    bgPath = stickerModel.bgPath,
                    duration = 4000000L,
                    width = stickerModel.width,
                    height = stickerModel.height,
                    rotate = stickerModel.rotate,
                    scaleX = stickerModel.scaleX,
                    scaleY = stickerModel.scaleY,
                    configType = stickerModel.configType
                )
            )
        )
    }

    init {
        // This runs at construction and sets the base-class flag firstLoad to false.
        firstLoad = false
    }
}
