/*
 * Builds action creators for the cover editor's text stickers. Each returned lambda reads the
 * MediaModel, and sometimes the sticker editing state, from the store state and returns an action.
 * Font and style updates copy the sticker list into a mutable list. The private helpers
 * setTextFont and setTextStyle then replace entries in that list by uuid. Both updates end in the
 * same ReplaceStickersAction carrying the whole list, while the default-sticker creator returns an
 * UpsertStickerAction for a single sticker.
 */
package com.tencent.videocut.module.cover.state.actioncreator

import com.tencent.videocut.base.edit.textsticker.TextStickerCategoryId
import com.tencent.videocut.module.edit.quaverio.reducer.resizeStickerAnimations as adaptToEditMode
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.reduxcore.Store

import app.edit.core2.Action
import app.edit.core2.AppState as EditState
import com.tencent.videocut.reduxcore.Store as StateStore
import app.core.editor.material.category.TextCategory
import app.edit.action3.SelectItem
import app.edit.effect.StickerUtils as StickerLayoutHelper
import app.draft.media.material.MaterialPathCollector
import shared.core.app.edit.base.state.StickerIdProvider as StickerEditState
import app.edit.state.UserPreferenceState
import com.tencent.videocut.module.cover.state.action.ReplaceStickersAction as UpdateTextStickerFontAction
import com.tencent.videocut.module.cover.state.action.ReplaceStickersAction as UpdateTextStickerStyleAction
import com.tencent.videocut.module.cover.state.action.UpsertStickerAction as InitDefaultTextStickerAction
import com.tencent.videocut.module.cover.state.action.ReplaceStickersAction
import app.edit.action3.SelectTimelineAction

/**
 * If stickerId is not found, the unchanged copy of the list is still returned in the action. When
 * the target has captionInfo and isApplyToAllCaption is set, every sticker whose caption source
 * equals the target's gets the font. Otherwise only the target gets it.
 */
fun <S : EditState> updateTextStickerFontActionCreator(
    stickerId: String,
    filePath: String,
    fontFamily: String,
    fontMaterialId: String,
    mediaModelTransform: (S) -> MediaModel,
    stickerStateTransform: (S) -> StickerEditState
): (S, Store<S>) -> Action =
    { state, _ ->
        val sticker = mediaModelTransform(state).stickers.toMutableList()
        val targetIndex = sticker.indexOfFirst { it.uuid == stickerId }
        if (targetIndex >= 0) {
            val stickerModel = sticker[targetIndex]
            val caption = stickerModel.captionInfo
            if (caption != null && stickerStateTransform(state).isApplyToAllCaption) {
                // filter builds a separate list, so setTextFont can overwrite entries of `sticker`
                // while forEach walks it.
                sticker.filter { it.captionInfo != null && it.captionInfo?.source == caption.source }
                    .forEach {
                        setTextFont(it, filePath, fontFamily, fontMaterialId, sticker)
                    }
            } else {
                setTextFont(stickerModel, filePath, fontFamily, fontMaterialId, sticker)
            }
        }
        UpdateTextStickerFontAction(sticker)
    }

/**
 * Uses the last TEXT sticker without captionInfo as a style template, unless that sticker is in
 * the cached draft list. The result keeps the template's style and takes the new sticker's uuid,
 * timing, transform, edit-cover flag and text. With no usable template, the new sticker is
 * upserted as given.
 */
fun <S : EditState> initDefaultTextStickerActionCreator(
    newStickerModel: StickerModel,
    renderSize: SizeF,
    mediaModelTransform: (S) -> MediaModel,
    userPreferenceState: (S) -> UserPreferenceState
): (S, Store<S>) -> Action =
    { state, _ ->
        val stickerModels = mediaModelTransform(state).stickers

        val textStickers = stickerModels.filter { it.type == StickerModel.Type.TEXT }
            .filter { it.captionInfo == null }
        val textStyleSticker = textStickers.lastOrNull()
        val cachedStickers: List<StickerModel> = userPreferenceState(state).draftTextStickerList
        if (textStyleSticker != null && !cachedStickers.contains(textStyleSticker)) {
            // Every template item gets the new sticker's first text. For example, a template with
            // items "A" and "B" and a new text "Hi" gives two items that both read "Hi". If the
            // new sticker has no items, the template's texts stay.
            val baseTextItems = newStickerModel.textItems
            val newItems: List<TextItem> = textStyleSticker.textItems.map { item ->
                item.copy(text = baseTextItems.firstOrNull()?.text ?: item.text)
            }
            // The adapted copy supplies only transform and timing fields here; width and height
            // already come from the template through copy.
            val adaptSticker = adaptSticker(newStickerModel, textStyleSticker, renderSize)
            val newTextStyleSticker = textStyleSticker.copy(
                uuid = adaptSticker.uuid,
                startTime = adaptSticker.startTime,
                duration = adaptSticker.duration,
                textItems = newItems,
                rotate = adaptSticker.rotate,
                centerX = adaptSticker.centerX,
                centerY = adaptSticker.centerY,
                scaleX = adaptSticker.scaleX,
                scaleY = adaptSticker.scaleY,
                isEditCover = adaptSticker.isEditCover,
            )
            InitDefaultTextStickerAction(newTextStyleSticker)
        } else InitDefaultTextStickerAction(newStickerModel)
    }

/**
 * 适配结合文本模板的
 */
private fun adaptSticker(
    newStickerModel: StickerModel,
    textStyleSticker: StickerModel,
    renderSize: SizeF
): StickerModel {
    // These are the new sticker's own scales, kept when the template's category matches none of
    // the branches below.
    var scaleX = newStickerModel.scaleX
    var scaleY = newStickerModel.scaleY
    // 按模板分类调整缩放
    when (textStyleSticker.categoryId) {
        // Each branch sets a fixed scale rather than multiplying the existing one: subtitle 1.1,
        // ornamented 0.7, and "default_category_id" 1.4.
        TextCategory.subtitleCategoryId() -> {
            scaleX = 1.1f
            scaleY = 1.1f
        }
        TextCategory.ornamentedCategoryId() -> {
            scaleX = 0.7f
            scaleY = 0.7f
        }
        "default_category_id" -> {
            scaleX = 1.4f
            scaleY = 1.4f
        }
    }
    // The template's width and height are applied before fitting, so fitStickerScale works on the
    // template's dimensions with the chosen scale.
    val stickerModel = newStickerModel.copy(
        width = textStyleSticker.width,
        height = textStyleSticker.height,
        scaleX = scaleX,
        scaleY = scaleY
    )
    // The returned model is whatever fitStickerScale produces for this model and render size.
    return StickerLayoutHelper.fitStickerScale(stickerModel, renderSize)
}

/**
 * Ignores both state and store; the action depends only on item.
 */
fun <S : EditState> selectTimelineActionCreator(item: SelectItem<*>): (S, StateStore<S>) -> Action =
    { _, _ ->
        SelectTimelineAction(item)
    }

/**
 * A found sticker is replaced by the new one, keeping the old animation and keyFrame, then run
 * through resizeStickerAnimations for the current render size. An unknown id appends the new
 * sticker unadapted. The result is always a ReplaceStickersAction with the full list.
 */
fun <S : EditState> replaceStickerActionCreator(
    stickerId: String,
    sticker: StickerModel,
    mediaModelTransform: (S) -> MediaModel,
    stickerStateTransform: (S) -> StickerEditState
): (S, Store<S>) -> Action =
    { state, _ ->
        val stickers = mediaModelTransform(state).stickers.toMutableList()
        val index = stickers.indexOfFirst { it.uuid == stickerId }
        if (index >= 0) {
            val target = stickers[index]
            stickers[index] = sticker
                .copy(animation = target.animation, keyFrame = target.keyFrame)
                .let {
                    adaptToEditMode(it, MaterialPathCollector.getRenderSize(mediaModelTransform(state)))
                }
        } else {
            // Appended stickers keep their own animation and are not passed through
            // adaptToEditMode.
            stickers.add(sticker)
        }
        if (stickerStateTransform(state).isApplyToAllCaption) {
            // Unlike the font and style creators, this branch does not require the target to be a
            // caption. Stickers are matched by isSameCaptionSource against the new sticker, and
            // the replaced sticker is skipped by uuid. The textItems.isNotEmpty check guarantees
            // that the fallback to textItems[0] exists. For example, a caption with text "x" given
            // a two-item style gets "x" in both items.
            stickers.forEachIndexed { index, it ->
                // 同一来源的其他字幕同步应用新样式
                if (it.uuid != stickerId &&
                    it.textItems.isNotEmpty() &&
                    isSameCaptionSource(it, sticker)
                ) {
                    // Each item of the new style keeps the caption's text of the same slot, or its
                    // first text when that slot is missing, and takes the new style's size, scale
                    // and background. Its position, timing and id stay unchanged.
                    val newStyleCaption = it.copy(
                        textItems = sticker.textItems.mapIndexed { j, item ->
                            item.copy(
                                text = (it.textItems.getOrNull(j) ?: it.textItems[0]).text
                            )
                        },
                        thumbUrl = sticker.thumbUrl,
                        materialId = sticker.materialId,
                        filePath = sticker.filePath,
                        width = sticker.width,
                        height = sticker.height,
                        minScale = sticker.minScale,
                        scaleX = sticker.scaleX,
                        scaleY = sticker.scaleY,
                        bgConfig = sticker.bgConfig,
                        actionType = sticker.actionType,
                        configType = sticker.configType,
                        bgPath = sticker.bgPath,
                        categoryId = sticker.categoryId
                    )
                        .let {
                            // Each restyled caption is adapted against the same render size,
                            // derived from the whole media model.
                            adaptToEditMode(it, MaterialPathCollector.getRenderSize(mediaModelTransform(state)))
                        }
                    // Setting an element keeps the list size, so the indices of forEachIndexed
                    // still line up.
                    stickers[index] = newStyleCaption
                }
            }

        }
        ReplaceStickersAction(stickers)
    }

/**
 * Returns null instead of an action when stickerId is not in the list. The defaults for color and
 * seekBarValue are only meaningful for the categories that read them.
 */
fun <S : EditState> updateTextStickerStyleActionCreator(
    stickerId: String,
    color: String = "",
    categoryId: TextStickerCategoryId,
    seekBarValue: Int = -1,
    italic: Boolean = false,
    bold: Boolean = false,
    mediaModelTransform: (S) -> MediaModel,
    stickerStateTransform: (S) -> StickerEditState
): (S, Store<S>) -> Action? =
    { state, _ ->
        val sticker = mediaModelTransform(state).stickers.toMutableList()
        val targetSticker = sticker.firstOrNull {
            it.uuid == stickerId
        }
        if (targetSticker != null) {
            // Apply-to-all is honored only when the target itself carries captionInfo.
            if (stickerStateTransform(state).isApplyToAllCaption &&
                targetSticker.captionInfo != null
            ) {
                sticker.filter {
                    it.captionInfo != null && it.captionInfo?.source == targetSticker.captionInfo?.source
                }
                    .forEach {
                        setTextStyle(it, color, categoryId, seekBarValue, italic, bold, sticker)
                    }
            } else {
                setTextStyle(targetSticker, color, categoryId, seekBarValue, italic, bold, sticker)
            }
            UpdateTextStickerStyleAction(sticker)
        } else {
            null
        }
    }

/**
 * True when the two are equal by equals, or when both share a non-null caption source. A null
 * source on left matches only an equal sticker.
 */
private fun isSameCaptionSource(left: StickerModel, right: StickerModel): Boolean {
    return left == right ||
        (left.captionInfo?.source != null && left.captionInfo?.source == right.captionInfo?.source)
}

/**
 * Rewrites the text items according to categoryId. Categories not listed leave the items as they
 * are, but the sticker is still written back.
 */
private fun setTextStyle(
    sticker: StickerModel,
    color: String,
    categoryId: TextStickerCategoryId,
    seekBarValue: Int,
    italic: Boolean,
    bold: Boolean,
    outSticker: MutableList<StickerModel>
) {
    val newListTextItem: List<TextItem> = sticker.textItems.let {
        when (categoryId) {
            TextStickerCategoryId.COLOR -> {
                it.map { item ->
                    item.copy(textColor = color)
                }
            }
            TextStickerCategoryId.BACKGROUND_COLOR -> {
                // backgroundAlpha takes seekBarValue unchanged.
                it.map { item ->
                    item.copy(backgroundColor = color, backgroundAlpha = seekBarValue)
                }
            }
            // strokeWidth is seekBarValue divided by 5, so 20 gives 4.0. The stroke is enabled
            // only when a color string is given.
            TextStickerCategoryId.STROKE_COLOR -> {
                it.map { item ->
                    item.copy(strokeColor = color, strokeWidth = seekBarValue.toFloat() / 5, strokeEnable = color.isNotEmpty())
                }
            }
            TextStickerCategoryId.BOLD_ITALIC -> {
                it.map { item ->
                    item.copy(fauxBold = bold, fauxItalic = italic)
                }
            }
            else -> it
        }
    }
    // Entries are located by uuid in the output list. A sticker absent from it is silently not
    // written.
    val stickerIndex = outSticker.indexOfFirst { it.uuid == sticker.uuid }
    if (stickerIndex >= 0) {
        outSticker[stickerIndex] = sticker.copy(
            textItems = newListTextItem
        )
    }
}

/**
 * Every text item gets the font path and family. A material id of "default_id" is stored as an
 * empty string.
 */
private fun setTextFont(
    sticker: StickerModel,
    filePath: String,
    fontFamily: String,
    fontMaterialId: String,
    outSticker: MutableList<StickerModel>
) {
    val newListTextItem: List<TextItem> = sticker.textItems.map {
        it.copy(fontPath = filePath, fontFamily = fontFamily, fontMaterialId = if (fontMaterialId == "default_id") "" else fontMaterialId)
    }
    val stickerIndex = outSticker.indexOfFirst { it.uuid == sticker.uuid }
    if (stickerIndex >= 0) {
        outSticker[stickerIndex] = sticker.copy(
            textItems = newListTextItem,
        )
    }
}
