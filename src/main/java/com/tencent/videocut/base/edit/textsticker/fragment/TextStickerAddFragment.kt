/*
 * Text-sticker list page that swaps the selected sticker for a chosen text template while keeping
 * its text. bindItemView styles items of the ornamented and title categories for reporting.
 * onStickerApplied finds the selected sticker in the media model and copies its first text into
 * the template. It takes size, scale limits, background and category from a copy of the template
 * adjusted by category, then dispatches one replace-sticker action. Scale comes from the old
 * sticker if the user resized it, otherwise from the adjusted template.
 */
package com.tencent.videocut.base.edit.textsticker.fragment

import android.view.View

import com.tencent.videocut.module.edit.main.textsticker.createReplaceStickerAction
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.reduxcore.Store

import app.edit.state.EditState
import com.tencent.videocut.report.helper.ReportHelper
import app.core.editor.material.category.TextCategory
import shared.core.app.edit.base.state.StickerIdProvider
import shared.core.app.material.helper.report.TabStyleHelper
import app.edit.effect.StickerUtils as StickerLayoutHelper
import app.core.ui.model.FontItemInfo

class TextStickerAddFragment<S : EditState>(
    store: Store<S>,
    mediaModelTransform: (S) -> MediaModel,
    stickerStateTransform: (S) -> StickerIdProvider?,
    private val useDefaultScale: Boolean = false
) : TextStickerCommonListFragment<S>(store, mediaModelTransform, stickerStateTransform) {
    /**
     * Only the ornamented and title categories get style binding; items of any other category are
     * left untouched.
     */
    override fun bindItemView(itemView: View, fontInfo: FontItemInfo, categoryId: String, position: Int) {
        if (categoryId == TextCategory.ornamented()) {
            applyItemStyle(
                fontInfo,
                itemView,
                "text_ornamented_id",
                "text_ornamented_none",
                "text_ornamented_id",
                categoryId
            )
        } else if (categoryId == TextCategory.title()) {
            applyItemStyle(
                fontInfo,
                itemView,
                "text_add_title_id",
                "text_add_title_none",
                "text_title_id",
                categoryId
            )
        }
    }

    private fun applyItemStyle(
        fontInfo: FontItemInfo,
        itemView: View,
        selectedId: String,
        deselectedId: String,
        unselectedId: String,
        categoryId: String
    ) {
        ReportHelper.bindViewStyle(itemView)
        // The default_material font is bound with the deselected id and a name made of font name
        // plus category id. Every other font passes both ids and uses its font name as both item
        // name and category id.
        if (fontInfo.fontItem.fontName == "default_material") {
            TabStyleHelper.updateTab(
                itemView,
                selected = deselectedId,
                unselected = fontInfo.fontItem.fontName + categoryId
            )
        } else {
            TabStyleHelper.updateTab(
                itemView,
                selected = selectedId,
                unselected = unselectedId,
                itemName = fontInfo.fontItem.fontName,
                categoryId = fontInfo.fontItem.fontName
            )
        }
    }

    override fun onStickerApplied(newStickerModel: StickerModel, itemInfo: FontItemInfo) {
        // The lookup matches on selectedUuid; if no sticker matches, nothing is dispatched.
        val currentStickerModel = viewModel.getState { mediaModelTransform(it).stickers.firstOrNull { it.uuid == selectedUuid } }
        currentStickerModel ?: return
        //保留原贴纸的文字
        val oldTextItems = currentStickerModel.textItems

        val newTextItems = arrayListOf<TextItem>()
        // Every text item of the template gets the old sticker's first text. A two-item template
        // replacing a sticker whose text is "Hi" yields two items reading "Hi"; an old sticker
        // with no text items yields empty strings.
        newStickerModel.textItems.forEach {
            val text = oldTextItems.firstOrNull()?.text ?: ""
            newTextItems.add(it.copy(text = text))
        }
        //使用package里的Action
        // 更改贴纸切换
        val correctStickerModelByCategory = getCorrectStickerModelByCategory(newStickerModel)
        // The replacement is a copy of the current sticker, so its uuid and every field not
        // overridden here stay unchanged; isPreset comes from the constructor flag.
        val action = createReplaceStickerAction(
            selectedUuid = selectedUuid,
            newSticker = currentStickerModel.copy(
                textItems = newTextItems,
                fontPath = itemInfo.fontItem.fontPath,
                fontName = itemInfo.fontItem.fontName,
                filePath = correctStickerModelByCategory.filePath,
                width = correctStickerModelByCategory.width,
                height = correctStickerModelByCategory.height,
                minScale = correctStickerModelByCategory.minScale,
                maxScale = correctStickerModelByCategory.maxScale,
                scaleY = resolveScaleY(currentStickerModel, correctStickerModelByCategory),
                scaleX = resolveScaleX(currentStickerModel, correctStickerModelByCategory),
                actionType = correctStickerModelByCategory.actionType,
                bgConfig = correctStickerModelByCategory.bgConfig,
                bgPath = correctStickerModelByCategory.bgPath,
                configType = correctStickerModelByCategory.configType,
                categoryId = correctStickerModelByCategory.categoryId,
                isUserAdjustScale = currentStickerModel.isUserAdjustScale(),
                isPreset = useDefaultScale
            ),
            mediaModelTransform = mediaModelTransform,
            stickerStateTransform = stickerStateTransform
        )
        // dispatch
        viewModel.dispatch(action)
    }

    private fun StickerModel.isUserAdjustScale(): Boolean {
        return this.isUserAdjustScale
    }

    /**
     * A user-set scale wins: if isUserAdjustScale is true and the old scaleY is 2.0, the result
     * stays 2.0 even though the template was fitted at 1.1.
     */
    private fun resolveScaleY(
        currentStickerModel: StickerModel,
        correctStickerModelByCategory: StickerModel
    ) = if (currentStickerModel.isUserAdjustScale) currentStickerModel.scaleY else correctStickerModelByCategory.scaleY

    private fun resolveScaleX(
        currentStickerModel: StickerModel,
        correctStickerModelByCategory: StickerModel
    ) = if (currentStickerModel.isUserAdjustScale) currentStickerModel.scaleX else correctStickerModelByCategory.scaleX

    private fun getCorrectStickerModelByCategory(newStickerModel: StickerModel): StickerModel {
        // Null when the media model has no background model; in that case the template comes back
        // unchanged for every category.
        val renderSize = viewModel.getState { state ->
            mediaModelTransform(state).backgroundModel?.renderSize
        }
        var editStickerModel = newStickerModel
        // 仅在能取到渲染尺寸时按分类调整缩放并修正位置
        when(newStickerModel.categoryId) {
            TextCategory.title() -> {
                renderSize?.let {
                    editStickerModel = StickerLayoutHelper.fitStickerScale(
                        newStickerModel.copy(
                            scaleX = 1.1f,
                            scaleY = 1.1f
                        ),
                        it
                    )
                }
            }
            TextCategory.ornamented() -> {
                renderSize?.let {
                    editStickerModel = StickerLayoutHelper.fitStickerScale(
                        newStickerModel.copy(
                            scaleX = 0.7f,
                            scaleY = 0.7f
                        ),
                        it
                    )
                }
            }
            "default_category_id" -> {
                renderSize?.let {
                    editStickerModel = StickerLayoutHelper.fitStickerScale(
                        newStickerModel.copy(
                            scaleX = 1.4f,
                            scaleY = 1.4f
                        ),
                        it
                    )
                }
            }
        }
        return editStickerModel
    }
}
