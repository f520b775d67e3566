/*
 * Replaces the selected text sticker with a newly picked template material while keeping the
 * sticker's current text, and reports taps on list items. onStickerSelected reads the selected
 * sticker from the view model state and rescales the new template by category through
 * correctStickerModelByCategory. It then merges in the scale and the user-adjusted flag through
 * pickScaleX, pickScaleY and keepsUserAdjustScale, and dispatches a replace action. onItemClicked
 * picks report ids by category and passes them to reportItemClick.
 */
package com.tencent.videocut.module.edit.main.textsticker.fragment

import android.view.View
import app.config2.MaterialPathProvider
import app.edit.effect.StickerUtils
import app.loading.model.LoadingItemInfo
import app.report7.ElementReporter
import app.text.report.TextModeTracker
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.textsticker.createReplaceStickerAction

/**
 * 文字贴纸—添加花字&标题
 */
class TextStickerAddFragment : TextStickerCommonListFragment() {

    override fun onStickerSelected(newStickerModel: StickerModel, itemInfo: LoadingItemInfo) {
        // Returns early when no sticker in the state matches selectedStickerUuid, so nothing is
        // dispatched.
        val currentStickerModel = templateListViewModel.select {
            it.mediaModel.stickers.firstOrNull { it.uuid == selectedStickerUuid }
        } ?: return

        // Every text item of the new template takes the first text of the current sticker; if the
        // current sticker has no text items, the text becomes an empty string via orEmpty.
        val newTextItemInfoList = newStickerModel.textItems.map { new ->
            new.copy(text = currentStickerModel.textItems.firstOrNull()?.text.orEmpty())
        }

        val correctedModel = correctStickerModelByCategory(newStickerModel)

        // Starts from a copy of the current sticker, so any field not set here keeps the current
        // sticker's value.
        val newSticker = currentStickerModel.copy(
            filePath = correctedModel.filePath,
            width = correctedModel.width,
            height = correctedModel.height,
            minScale = correctedModel.minScale,
            maxScale = correctedModel.maxScale,
            textItems = newTextItemInfoList,
            materialId = itemInfo.data.id,
            materialName = itemInfo.data.name,
            actionType = correctedModel.actionType,
            bgConfig = correctedModel.bgConfig,
            bgPath = correctedModel.bgPath,
            configType = correctedModel.configType,
            scaleX = pickScaleX(current = currentStickerModel, target = correctedModel),
            scaleY = pickScaleY(current = currentStickerModel, target = correctedModel),
            categoryId = correctedModel.categoryId,
            isUserAdjustScale = keepsUserAdjustScale(current = currentStickerModel, target = correctedModel),
        )

        // The replace action targets the same uuid that was looked up above, so the sticker is
        // swapped in place.
        val action = createReplaceStickerAction(selectedStickerUuid, newSticker)
        templateListViewModel.dispatch(action)
    }

    /**
     * 根据 CategoryId 校正 sticker 的缩放
     */
    fun correctStickerModelByCategory(newStickerModel: StickerModel): StickerModel {
        // renderSize may be null; in that case each branch returns the template unchanged, without
        // fitting.
        val renderSize = templateListViewModel.select {
            it.mediaModel.backgroundModel?.renderSize
        }

        // Sets a base scale by category before fitStickerScale adjusts it to the render size: 1.7
        // for zimuPath, 1 for huaziPath, 2 for "default_category_id". Any other category keeps the
        // template's own scale.
        return when (newStickerModel.categoryId) {
            MaterialPathProvider.zimuPath -> {
                renderSize?.let {
                    StickerUtils.fitStickerScale(
                        newStickerModel.copy(
                            scaleX = 1.7f,
                            scaleY = 1.7f,
                        ),
                        renderSize = it
                    )
                } ?: newStickerModel
            }
            MaterialPathProvider.huaziPath -> {
                renderSize?.let {
                    StickerUtils.fitStickerScale(
                        newStickerModel.copy(
                            scaleX = 1f,
                            scaleY = 1f,
                        ),
                        renderSize = it
                    )
                } ?: newStickerModel
            }
            "default_category_id" -> {
                renderSize?.let {
                    StickerUtils.fitStickerScale(
                        newStickerModel.copy(
                            scaleX = 2f,
                            scaleY = 2f,
                        ),
                        renderSize = it
                    )
                } ?: newStickerModel
            }
            else -> newStickerModel
        }
    }

    /**
     * The user-adjusted flag carries over only when the category stays the same; switching
     * category resets it to false.
     */
    fun keepsUserAdjustScale(current: StickerModel, target: StickerModel): Boolean{
        if (current.categoryId != target.categoryId) return false
        return current.isUserAdjustScale
    }

    /**
     * Example: same category, user adjusted, current scaleX 0.8 and target 1.7 gives 0.8; if the
     * user did not adjust, or the category differs, the result is 1.7.
     */
    fun pickScaleX(current: StickerModel, target: StickerModel) : Float {
        if (current.categoryId != target.categoryId) return target.scaleX
        return if (current.isUserAdjustScale){
            current.scaleX
        }else{
            target.scaleX
        }
    }

    /**
     * Same rule as pickScaleX, applied to the Y axis.
     */
    fun pickScaleY(current: StickerModel, target: StickerModel) : Float {
        if (current.categoryId != target.categoryId) return target.scaleY
        return if (current.isUserAdjustScale){
            current.scaleY
        }else{
            target.scaleY
        }
    }

    /**
     * Only huaziPath and zimuPath produce a report; taps in any other category send nothing.
     */
    override fun onItemClicked(itemView: View, item: LoadingItemInfo, categoryId: String, position: Int) {
        var elementId: String
        var noneElementId: String
        var paramId: String
        if (categoryId == MaterialPathProvider.huaziPath) {
            elementId = "text_ornamented_id"
            noneElementId = "text_ornamented_none"
            paramId = "text_ornamented_id"
            reportItemClick(item, itemView, elementId, noneElementId, paramId, categoryId)
        } else if (categoryId == MaterialPathProvider.zimuPath) {
            elementId = "text_add_title_id"
            noneElementId = "text_add_title_none"
            paramId = "text_title_id"
            reportItemClick(item, itemView, elementId, noneElementId, paramId, categoryId)
        }
    }

    fun reportItemClick(
        item: LoadingItemInfo,
        itemView: View,
        elementId: String,
        noneElementId: String,
        paramId: String,
        categoryId: String
    ) {
        ElementReporter.refreshView(itemView)
        // The "default_material" item is reported as the none element, with its name joined to
        // categoryId as the identifier. Other items are reported with their name as the parameter
        // value.
        if (item.data.name == "default_material") {
            TextModeTracker.reportElementWithIdentifier(itemView, noneElementId, item.data.name + "" + categoryId)
        } else {
            TextModeTracker.reportElementWithParam(itemView, elementId, paramId, item.data.name, item.data.name)
        }
    }

}
