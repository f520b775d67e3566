/*
 * Screen for adding a text sticker. Picking a template does not add a new sticker: it rebuilds the
 * sticker whose uuid is selectedUuid. That sticker keeps its own data and its first text, and
 * takes its look, font and category from the template. Before being copied, the template's scale
 * is set by its category. The result is sent to templateListViewModel as a replace action. Item
 * views in the ornamented and subtitle categories get their tab styling through applyTextStyle.
 */
package com.tencent.videocut.module.cover.text.sub

import android.view.View

import app.core.editor.module.cover.state.CoverOperatorState
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.cover.state.actioncreator.replaceStickerActionCreator

import app.report7.ElementReporter as ReportHelper
import app.core.editor.material.category.TextCategory
import shared.core.app.material.helper.report.TabStyleHelper
import app.edit.effect.StickerUtils as StickerLayoutHelper
import app.core.ui.model.FontItemInfo

/**
 * 新建文字贴纸页面
 */
class TextStickerAddFragment : TextStickerCommonListFragment() {
    override fun onStickerSelected(stickerModel: StickerModel, itemInfo: FontItemInfo) {
        // Stops here if no sticker in the media model has selectedUuid.
        val replaceSticker =
            templateListViewModel.select { state -> state.mediaModel.stickers.find { it.uuid == selectedUuid } }
                ?: return
        // Each text item of the template gets the current sticker's first text, or "" if it has
        // none; for example, current text "Hi" and a two-item template give two items that both
        // read "Hi".
        val textItems = stickerModel.textItems.let {
            val text = replaceSticker.textItems.firstOrNull()?.text ?: ""
            it.map { textItem ->
                textItem.copy(
                    text = text
                )
            }
        }

        // The template after its category scale has been applied; its scale is used only when the
        // user has not set the current sticker's scale.
        val correctSticker = getCorrectStickerModelByCategory(stickerModel)
        // Keep the current sticker and take the template's look from the selected one
        val newSticker = replaceSticker.copy(
            filePath = correctSticker.filePath,
            width = correctSticker.width,
            height = correctSticker.height,
            minScale = correctSticker.minScale,
            maxScale = correctSticker.maxScale,
            textItems = textItems,
            fontPath = itemInfo.material.fontPath,
            materialId = itemInfo.material.id,
            actionType = correctSticker.actionType,
            bgConfig = correctSticker.bgConfig,
            bgPath = correctSticker.bgPath,
            configType = correctSticker.configType,
            scaleX = pickScaleX(replaceSticker, correctSticker),
            scaleY = pickScaleY(replaceSticker, correctSticker),
            categoryId = correctSticker.categoryId,
            isUserAdjustScale = isUserAdjustScale(replaceSticker)
        )

        // Replaces the sticker with selectedUuid; the two lambdas pick mediaModel and
        // textLayerState out of CoverOperatorState.
        val updateStickerAction = replaceStickerActionCreator<CoverOperatorState>(
            selectedUuid,
            newSticker,
            { it.mediaModel },
            { it.textLayerState }
        )
        templateListViewModel.dispatch(updateStickerAction)
    }

    fun isUserAdjustScale(stickerModel: StickerModel): Boolean {
        return stickerModel.isUserAdjustScale
    }

    /**
     * A scale the user has set wins: an adjusted sticker at 2.0 keeps 2.0, while an unadjusted one
     * takes the template's value.
     */
    fun pickScaleX(originSticker: StickerModel, newSticker: StickerModel) =
        if (!originSticker.isUserAdjustScale) {
            newSticker.scaleX
        } else {
            originSticker.scaleX
        }

    fun pickScaleY(originSticker: StickerModel, newSticker: StickerModel) =
        if (!originSticker.isUserAdjustScale) {
            newSticker.scaleY
        } else {
            originSticker.scaleY
        }

    fun getCorrectStickerModelByCategory(originSticker: StickerModel): StickerModel {
        // May be null when there is no background model, and then no fitting is done.
        val mSize = templateListViewModel.select { it.mediaModel.backgroundModel?.renderSize }

        // Subtitle starts at 1.1, ornamented at 0.7 and "default_category_id" at 1.4, each fitted
        // to the render size; any other category is returned unchanged.
        val changedStickerModel = when (originSticker.categoryId) {
            TextCategory.subtitleCategoryId() -> {
                mSize?.let {
                    StickerLayoutHelper.fitStickerScale(
                        originSticker.copy(scaleX = 1.1f, scaleY = 1.1f),
                        it
                    )
                } ?: originSticker
            }
            TextCategory.ornamentedCategoryId() -> {
                mSize?.let {
                    StickerLayoutHelper.fitStickerScale(
                        originSticker.copy(scaleX = 0.7f, scaleY = 0.7f),
                        it
                    )
                } ?: originSticker
            }
            "default_category_id" -> {
                mSize?.let {
                    StickerLayoutHelper.fitStickerScale(
                        originSticker.copy(scaleX = 1.4f, scaleY = 1.4f),
                        it
                    )
                } ?: originSticker
            }
            else -> originSticker
        }

        return changedStickerModel
    }

    override fun onBindItemView(
        view: View,
        itemInfo: FontItemInfo,
        categoryId: String,
        position: Int
    ) {
        // Views in any other category are left unstyled.
        when {
            categoryId == TextCategory.ornamentedCategoryId() -> applyTextStyle(
                itemInfo,
                view,
                "text_ornamented_id",
                "text_ornamented_none",
                "text_ornamented_id",
                categoryId
            )
            categoryId == TextCategory.subtitleCategoryId() -> applyTextStyle(
                itemInfo,
                view,
                "text_add_title_id",
                "text_add_title_none",
                "text_title_id",
                categoryId
            )
        }
    }

    fun applyTextStyle(
        itemInfo: FontItemInfo, view: View,
        renderConfigId: String, noneRenderConfigId: String,
        selectRenderConfigId: String, categoryId: String
    ) {
        // Binds the view for reporting before its tab is updated.
        ReportHelper.bindView(view)
        // The "default_material" item uses the none config, keyed by the material id joined to the
        // category id, e.g. "default_material" followed by the subtitle category id; every other
        // item passes both render configs and its material id twice.
        if (itemInfo.material.id == "default_material") {
            TabStyleHelper.updateTab(
                view,
                noneRenderConfigId,
                "${itemInfo.material.id}$categoryId"
            )
        } else {
            TabStyleHelper.updateTab(
                view,
                renderConfigId, selectRenderConfigId,
                itemInfo.material.id,
                itemInfo.material.id
            )
        }
    }
}
