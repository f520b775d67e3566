/*
 * Builds store thunks for text-sticker edits: each returned lambda reads the current EditState,
 * copies the sticker list, edits the copy and wraps the result in an action. The style and font
 * helpers find their target by uuid in that shared copy and overwrite it in place, so the wrapped
 * list holds every edit. When the state's apply-to-all flag is set, stickers that share a caption
 * source are edited together. A new default text sticker takes the look of the last plain text
 * sticker unless that sticker is in the user's draft list.
 */
package com.tencent.videocut.module.edit.main.textsticker

import app.edit.action2.InitTextStickerAction
import app.edit.action2.ReplaceStickerAction
import app.edit.action2.UpdateTextStickerFontAction
import app.edit.action2.UpdateTextStickerStyleAction
import app.edit.effect.StickerUtils
import app.config2.MaterialPathProvider
import app.edit.core2.Action
import app.edit.state.EditState
import app.edit.state.getCurSelSize
import com.tencent.videocut.base.edit.textsticker.TextStickerCategoryId
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.quaverio.reducer.findInsertTrackIndex
import com.tencent.videocut.module.edit.quaverio.reducer.resizeStickerAnimations
import com.tencent.videocut.reduxcore.Store

/**
 * When a template is used, the result keeps the template's style, size and extra fields, but takes
 * the new sticker's uuid, timing, rotation, position and the adjusted scale.
 */
fun createDefaultTextStickerAction(
    newStickerModel: StickerModel,
    renderSize: SizeF
): (EditState, Store<EditState>) -> Action? = { state: EditState, _: Store<EditState> ->
    var defaultSticker: StickerModel? = null
    var newTextSticker = newStickerModel
    val list = state.mediaModel.stickers.filter {
        // Only text stickers without caption info count as templates, so a caption's look is never
        // copied into a default sticker.
        it.type == StickerModel.Type.TEXT && it.captionInfo == null
    }

    if (list.isNotEmpty()) {
        // The last match in list order wins: with two plain text stickers, the later one is used.
        defaultSticker = list.last()
    }

    val ignoreStickerTypes = state.userPreferenceState.draftTextStickerList
    if (defaultSticker != null && !ignoreStickerTypes.contains(defaultSticker)) {
        val oldTextItems = defaultSticker.textItems
        val newTextItems = newTextSticker.textItems
        // Template items keep their own style and count, but all take the first new item's text
        // when it is non-null. For example, template items [A, B] and new items [X] give two
        // items, both reading X.
        val mutableStickerTextItems = oldTextItems.map {
            val text = if (newTextItems.firstOrNull()?.text != null) {
                newTextItems.first().text
            } else {
                it.text
            }
            it.copy(text = text)
        }
        // This runs before the copy below, because the copy reads the new sticker's adjusted
        // scale.
        newTextSticker = adjustStickerScale(newTextSticker, defaultSticker, renderSize)
        newTextSticker = defaultSticker.copy(
            uuid = newTextSticker.uuid,
            startTime = newTextSticker.startTime,
            duration = newTextSticker.duration,
            rotate = newTextSticker.rotate,
            centerX = newTextSticker.centerX,
            centerY = newTextSticker.centerY,
            scaleX = newTextSticker.scaleX,
            scaleY = newTextSticker.scaleY,
            textItems = mutableStickerTextItems,
        )
        InitTextStickerAction(newTextSticker)
    } else {
        InitTextStickerAction(newTextSticker)
    }
}

/**
 * The lambda yields null when no sticker has the id, so nothing is dispatched.
 */
fun createTextStyleAction(stickerId: String, color: String = "", categoryId: TextStickerCategoryId, seekBarValue: Int = -1, italic: Boolean = false, bold: Boolean = false): (EditState, Store<EditState>) -> Action? = { state: EditState, _: Store<EditState> ->
    val newStickers = state.mediaModel.stickers.toMutableList()
    val item = newStickers.find { it.uuid == stickerId }

    if (item != null) {
        if (state.stickerState.isApplyToAllCaption && item.captionInfo != null) {
            // The filter also matches the selected sticker itself, because it shares its own
            // source.
            newStickers.filter { it.captionInfo != null && it.captionInfo?.source == item.captionInfo?.source }.forEach {
                updateStickerTextStyle(it, color, categoryId, seekBarValue, italic, bold, newStickers)
            }
        } else {
            updateStickerTextStyle(item, color, categoryId, seekBarValue, italic, bold, newStickers)
        }
        UpdateTextStickerStyleAction(newStickers)
    } else {
        null
    }
}

private fun isSameStickerGroup(a: StickerModel, b: StickerModel): Boolean {
    // Two stickers without a caption source only match when their models are equal.
    return a == b || (a.captionInfo?.source != null && a.captionInfo?.source == b.captionInfo?.source)
}

/**
 * This swaps in the new sticker at the old one's slot and keeps the old animation and key frames.
 * If the id is missing, the sticker is appended as a new one.
 */
fun createReplaceStickerAction(stickerId: String, sticker: StickerModel): (EditState, Store<EditState>) -> Action? = { state: EditState, _: Store<EditState> ->
    val newStickers = state.mediaModel.stickers.toMutableList()
    val index = newStickers.indexOfFirst { it.uuid == stickerId }
    if (index >= 0) {
        val preTextSticker = newStickers[index]

        val animation = preTextSticker.animation
        val keyFrame = preTextSticker.keyFrame
        // The layer index is computed against the list while it still holds the old sticker.
        // Animations are resized to the current selection size.
        newStickers[index] = resizeStickerAnimations(
            sticker.copy(
                animation = animation,
                keyFrame = keyFrame
            ), state.getCurSelSize()).copy(layerIndex = findInsertTrackIndex(newStickers, sticker))
    } else {
        newStickers.add(sticker)
    }

    if (state.stickerState.isApplyToAllCaption) {
        // Grouping is checked against the incoming sticker, not the one it replaced. Each other
        // grouped sticker with text takes its look, size and scale, but keeps its own timing,
        // position and animation.
        newStickers.forEachIndexed { index, it ->
            if (it.uuid != stickerId && it.textItems.isNotEmpty() && isSameStickerGroup(it, sticker)) {

                val oldTextItems = it.textItems
                val newTextItems = sticker.textItems
                // The item count follows the incoming sticker. Old [a] with new [x, y] gives two
                // items, both reading a.
                val mutableStickerTextItems = newTextItems.mapIndexed { itemIndex, it ->
                    // The isNotEmpty check on this sticker guarantees index 0 exists. Each incoming
                    // item takes the text of the same slot, or the first text when that slot is
                    // missing, so a grouped sticker keeps its own wording in each slot.
                    val text = oldTextItems.getOrElse(itemIndex) { oldTextItems[0] }.text
                    it.copy(text = text)
                }

                newStickers[index] = resizeStickerAnimations(it.copy(
                    textItems = mutableStickerTextItems,
                    bgPath = sticker.bgPath,
                    filePath = sticker.filePath,
                    thumbUrl = sticker.thumbUrl,
                    materialId = sticker.materialId,
                    width = sticker.width,
                    height = sticker.height,
                    minScale = sticker.minScale,
                    actionType = sticker.actionType,
                    configType = sticker.configType,
                    bgConfig = sticker.bgConfig,
                    scaleX = sticker.scaleX,
                    scaleY = sticker.scaleY,
                    categoryId = sticker.categoryId
                ), state.getCurSelSize())
            }
        }
    }

    ReplaceStickerAction(newStickers)
}

/**
 * The font action is returned even when the id is not found; it then carries an unchanged copy of
 * the list.
 */
fun createFontUpdateAction(stickerId: String, filePath: String, fontFamily: String, fontMaterialId: String): (EditState, Store<EditState>) -> Action? = { state: EditState, _: Store<EditState> ->
    val newStickers = state.mediaModel.stickers.toMutableList()
    val index = newStickers.indexOfFirst { it.uuid == stickerId }

    if (index >= 0) {
        val stickerModel = newStickers[index]
        if (stickerModel.captionInfo != null && state.stickerState.isApplyToAllCaption) {
            // The filter runs on a snapshot, and each helper call replaces only its own uuid's
            // slot in newStickers.
            val captionStickers = newStickers.filter { it.captionInfo != null && it.captionInfo?.source == stickerModel.captionInfo?.source }
            captionStickers.forEach {
                replaceStickerFont(it, filePath, fontFamily, fontMaterialId, newStickers)
            }
        } else {
            replaceStickerFont(stickerModel, filePath, fontFamily, fontMaterialId, newStickers)
        }
    }

    UpdateTextStickerFontAction(newStickers)
}

/**
 * This writes the restyled copy back at the slot with the same uuid. For categories not handled
 * below, the sticker is written back unchanged, and nothing is written if the uuid is absent.
 */
private fun updateStickerTextStyle(
    copySticker: StickerModel,
    color: String,
    categoryId: TextStickerCategoryId,
    seekBarValue: Int,
    isItalic: Boolean,
    isBold: Boolean,
    newStickers: MutableList<StickerModel>
) {
    var mutableStickerTextItems = copySticker.textItems
    when (categoryId) {
        TextStickerCategoryId.COLOR -> {
            mutableStickerTextItems = mutableStickerTextItems.map {
                it.copy(textColor = color)
            }
        }
        TextStickerCategoryId.BACKGROUND_COLOR -> {
            // 文字样式的背景颜色
            mutableStickerTextItems = mutableStickerTextItems.map {
                // The slider value is used directly as the background alpha; the default is -1 when none is
                // passed.
                it.copy(backgroundColor = color, backgroundAlpha = seekBarValue)
            }
        }
        // The stroke width is the slider value divided by 5, so 25 gives 5f. An empty color turns
        // the stroke off.
        TextStickerCategoryId.STROKE_COLOR -> {
            mutableStickerTextItems = mutableStickerTextItems.map {
                it.copy(
                    strokeColor = color,
                    strokeWidth = seekBarValue.toFloat() / 5,
                    strokeEnable = color.isNotEmpty()
                )
            }
        }
        // Both flags are always written together, so a caller that sets only one clears the other
        // to its false default.
        TextStickerCategoryId.BOLD_ITALIC -> {
            mutableStickerTextItems = mutableStickerTextItems.map {
                it.copy(fauxBold = isBold, fauxItalic = isItalic)
            }
        }
        else -> {
        }
    }

    val preTextSticker = copySticker
    val index = newStickers.indexOfFirst { it.uuid == preTextSticker.uuid }
    if (index >= 0) {
        val applyStickerModel = preTextSticker.copy(textItems = mutableStickerTextItems)
        newStickers[index] = applyStickerModel
    }
}

/**
 * The scale preset depends on the template's category. Other categories keep the new sticker's
 * scale. The template's width and height are applied before the result is fitted to the render
 * size.
 */
private fun adjustStickerScale(textModel: StickerModel, stickerModel: StickerModel, size: SizeF): StickerModel {
    var newScaleX = textModel.scaleX
    var newScaleY = textModel.scaleY
    when (stickerModel.categoryId) {
        MaterialPathProvider.zimuPath -> {
            newScaleX = 1.7f
            newScaleY = 1.7f
        }
        MaterialPathProvider.huaziPath -> {
            newScaleX = 1f
            newScaleY = 1f
        }
        "default_category_id" -> {
            newScaleX = 2f
            newScaleY = 2f
        }
    }
    val preStickerModel = textModel.copy(scaleX = newScaleX, scaleY = newScaleY, width = stickerModel.width, height = stickerModel.height)
    return StickerUtils.fitStickerScale(preStickerModel, size)
}

private fun replaceStickerFont(
    stickerModel: StickerModel,
    path: String,
    content: String,
    materialId: String,
    newStickers: MutableList<StickerModel>
) {
    val mutableStickerTextItems = stickerModel.textItems.map {
        it.copy(
            fontPath = path,
            fontFamily = content,
            // 默认字体不保存素材 id
            fontMaterialId = if (materialId == "default_id") "" else materialId
        )
    }
    // If no sticker has this uuid, the list is left as it is.
    val index = newStickers.indexOfFirst { it.uuid == stickerModel.uuid }
    if (index >= 0) {
        newStickers[index] = stickerModel.copy(
            textItems = mutableStickerTextItems
        )
    }
}
