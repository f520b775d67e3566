/*
 * Builds store action creators for text stickers (font, style, replace and default init) and for
 * closing or finishing cover editing. Each creator returns a lambda that takes the state and the
 * store, copies the sticker list from mediaModelTransform into a mutable list, edits that copy by
 * uuid and wraps it in an action. When linkage is enabled, font, style and replace edits are also
 * applied to stickers whose caption source matches. The private helpers write their results back
 * into the list they are given, so callers must pass that same mutable copy.
 */
package com.tencent.videocut.base.edit.textsticker

import app.video.editor.module.edit.action.FontUpdateAction
import app.video.editor.module.edit.action.InitDefaultStickerAction
import app.edit.action2.ReplaceStickerAction
import app.video.editor.module.edit.action.StyleUpdateAction
import app.video.editor.module.edit.cover.store.CoverState
import app.video.editor.module.edit.cover.store.action.CoverEditCloseAction
import app.video.editor.module.edit.cover.store.action.CoverEditFinishAction
import app.video.editor.module.edit.layout.adjustSize
import app.video.editor.module.edit.share.text.TextShareHelper
import shared.core.app.edit.base.state.StickerIdProvider
import app.edit.state.UserPreferenceState
import app.core.editor.material.category.TextCategory
import app.video.editor.redux.DebouncedClickListener
import app.edit.state.EditState
import com.tencent.videocut.model.CoverSourceType
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.reduxcore.Store

/**
 * 判断两个贴纸是否属于同一字幕组：同一贴纸，或字幕来源相同（来源为空时不视为同组）。
 */
private fun isSameCaptionGroup(a: StickerModel, b: StickerModel): Boolean {
    // Equal stickers always count as one group, even when neither has captionInfo.
    if (a == b) return true
    val sourceA = a.captionInfo?.source
    val sourceB = b.captionInfo?.source
    // Both sources being null does not make a group, because the null check comes before the
    // comparison.
    return sourceA != null && sourceA == sourceB
}

/**
 * 按已有贴纸的分类调整缩放，并沿用其宽高，最后按渲染尺寸校正。
 */
private fun StickerModel.scaleStickerForCategory(
    oldContent: StickerModel,
    renderSize: SizeF
): StickerModel {
    var scaleX = this.scaleX
    var scaleY = this.scaleY
    // The scale is chosen from the existing sticker's category, not the receiver's. For example, a
    // small-scale category gives 0.7 on both axes, and unknown categories keep the receiver's own
    // scale.
    val categoryId = oldContent.categoryId
    if (categoryId == TextCategory.largeScaleCategoryId()) {
        scaleX = 1.1f
        scaleY = 1.1f
    } else if (categoryId == TextCategory.smallScaleCategoryId()) {
        scaleX = 0.7f
        scaleY = 0.7f
    } else if (categoryId == "default_category_id") {
        scaleX = 1.4f
        scaleY = 1.4f
    }
    // Width and height come from oldContent, so the new sticker takes the old sticker's box before
    // adjustSize fits it to renderSize.
    val scaledSticker = this.copy(
        width = oldContent.width,
        height = oldContent.height,
        scaleX = scaleX,
        scaleY = scaleY
    )
    return scaledSticker.adjustSize(renderSize)
}

/**
 * 将字体应用到贴纸的全部文本项，并写回列表中对应的位置。
 */
private fun StickerModel.applyStickerFont(
    filePath: String,
    fontFamily: String,
    fontMaterialId: String,
    mediaList: MutableList<StickerModel>
) {
    // The write-back index is found by uuid. If the sticker is no longer in mediaList, nothing is
    // changed.
    var found = -1
    for ((i, m) in mediaList.withIndex()) {
        if (m.uuid == this.uuid) {
            found = i
            break
        }
    }
    if (found >= 0) {
        val source = this
        // 默认字体不记录素材 id
        val newFontId = if (fontMaterialId == "default_id") "" else fontMaterialId
        val newItems = source.textItems.map { item ->
            item.copy(
                fontLocalPath = filePath,
                fontFamilyName = fontFamily,
                fontMaterialId = newFontId
            )
        }
        // The copy is based on this, the instance the caller holds, not on mediaList[found]. An
        // earlier edit to that slot would be overwritten.
        mediaList[found] = source.copy(textItems = newItems)
    }
}

/**
 * 按样式分类修改贴纸的全部文本项，并写回列表中对应的位置。
 */
private fun StickerModel.applyStickerStyle(
    color: String,
    categoryId: TextStickerCategoryId,
    seekBarValue: Int,
    italic: Boolean,
    bold: Boolean,
    mediaList: MutableList<StickerModel>
) {
    val source = this
    val items = when(categoryId) {
        TextStickerCategoryId.COLOR -> source.textItems.map { item ->
            item.copy(textColor = color)
        }
        // seekBarValue is stored unscaled as seekProgress here. The stroke branch below divides it
        // instead.
        TextStickerCategoryId.BACKGROUND_COLOR -> source.textItems.map { item ->
            item.copy(backgroundColor = color, seekProgress = seekBarValue)
        }
        // The stroke width is seekBarValue / 5, so 50 gives 10.0 and the default -1 gives -0.2. An
        // empty color turns the stroke off.
        TextStickerCategoryId.STROKE_COLOR -> source.textItems.map { item ->
            item.copy(
                strokeColor = color,
                strokeValue = seekBarValue / 5f,
                isStroke = color.isNotEmpty()
            )
        }
        // Any other category keeps the text items unchanged, but a matching sticker is still
        // replaced by a copy.
        TextStickerCategoryId.BOLD_ITALIC -> source.textItems.map { item ->
            item.copy(isBold = bold, isItalic = italic)
        }
        else -> source.textItems
    }
    var found = -1
    for ((i, m) in mediaList.withIndex()) {
        if (m.uuid == source.uuid) {
            found = i
            break
        }
    }
    if (found >= 0) {
        mediaList[found] = source.copy(textItems = items)
    }
}

/**
 * 更新文本贴纸字体；联动开启时同步到同一字幕来源的所有贴纸。
 */
fun <S : EditState> updateTextStickerFontActionCreator(
    stickerId: String,
    filePath: String,
    fontFamily: String,
    fontMaterialId: String,
    mediaModelTransform: (S) -> MediaModel,
    stickerStateTransform: (S) -> StickerIdProvider
): (S, Store<S>) -> DebouncedClickListener? = { state, _ ->
    val list = mediaModelTransform(state).stickers.toMutableList()
    val index = list.indexOfFirst { it.uuid == stickerId }
    if (index >= 0) {
        val model = list[index]
        // Linkage is used only when this sticker has captionInfo. Otherwise only the selected
        // sticker changes.
        val captionInfo = model.captionInfo
        if (captionInfo != null && stickerStateTransform(state).isLinkageEnabled()) {
            // filter returns a separate list, so writing back into list during forEach does not
            // disturb the iteration. Any sticker with non-null captionInfo and the same source
            // (null included) is updated.
            list.filter { it.captionInfo != null && it.captionInfo?.source == captionInfo.source }
                .forEach { it.applyStickerFont(filePath, fontFamily, fontMaterialId, list) }
        } else {
            model.applyStickerFont(filePath, fontFamily, fontMaterialId, list)
        }
    }
    FontUpdateAction(list)
}

/**
 * 更新文本贴纸样式；联动开启时同步到同一字幕来源的所有贴纸。找不到贴纸时返回 null。
 */
fun <S : EditState> updateTextStickerStyleActionCreator(
    stickerId: String,
    color: String = "",
    categoryId: TextStickerCategoryId,
    seekBarValue: Int = -1,
    italic: Boolean = false,
    bold: Boolean = false,
    mediaModelTransform: (S) -> MediaModel,
    stickerStateTransform: (S) -> StickerIdProvider
): (S, Store<S>) -> DebouncedClickListener? = { state, _ ->
    val list = mediaModelTransform(state).stickers.toMutableList()
    val model = list.firstOrNull { it.uuid == stickerId }
    if (model != null) {
        // The checks here match the font creator, but the order differs: linkage is checked before
        // captionInfo.
        if (stickerStateTransform(state).isLinkageEnabled() && model.captionInfo != null) {
            list.filter { it.captionInfo != null && it.captionInfo?.source == model.captionInfo?.source }
                .forEach { it.applyStickerStyle(color, categoryId, seekBarValue, italic, bold, list) }
        } else {
            model.applyStickerStyle(color, categoryId, seekBarValue, italic, bold, list)
        }
        StyleUpdateAction(list)
    } else {
        // Returning null is the only way this creator reports a missing sticker.
        null
    }
}

/**
 * 替换 Sticker，联动开启时将新样式同步到同组贴纸（保留各自文案）。
 */
fun <S : EditState> replaceStickerActionCreator(
    stickerId: String,
    sticker: StickerModel,
    mediaModelTransform: (S) -> MediaModel,
    stickerStateTransform: (S) -> StickerIdProvider
): (S, Store<S>) -> DebouncedClickListener? = { state, _ ->
    val list = mediaModelTransform(state).stickers.toMutableList()
    val index = list.indexOfFirst { it.uuid == stickerId }
    if (index >= 0) {
        // 构造一个复制对象，保留原贴纸的动画与关键帧
        list[index] = sticker.copy(
            animation = list[index].animation,
            keyFrame = list[index].keyFrame
        ).applyTextShare(TextShareHelper.getShareSource(mediaModelTransform(state)))
    } else {
        // An unknown stickerId adds the sticker as given, without the animation, key frame or
        // text-share handling used for replacement.
        list.add(sticker)
    }

    val isGroup = stickerStateTransform(state).isLinkageEnabled()
    if (isGroup) {
        // Setting list[i] only replaces an element and does not change the list's size, so
        // iterating the same list is allowed here.
        list.forEachIndexed { i, it ->
            if (it.uuid != stickerId && it.textItems.isNotEmpty() && isSameCaptionGroup(it, sticker)) {
                // The peer takes the new sticker's item layout but keeps its own text. For
                // example, if the new sticker has 3 items and the peer has 1, all three items get
                // the peer's first text. The isNotEmpty check guarantees that index 0 exists.
                val merged = sticker.textItems.mapIndexed { j, item ->
                    item.copy(text = (it.textItems.getOrNull(j) ?: it.textItems[0]).text)
                }
                // Only style and material fields are taken from the new sticker. The peer's uuid,
                // timing and position stay as they are.
                list[i] = it.copy(
                    filePath = sticker.filePath,
                    width = sticker.width,
                    height = sticker.height,
                    minScale = sticker.minScale,
                    textItems = merged,
                    thumbUrl = sticker.thumbUrl,
                    materialId = sticker.materialId,
                    actionType = sticker.actionType,
                    bgConfig = sticker.bgConfig,
                    bgPath = sticker.bgPath,
                    configType = sticker.configType,
                    scaleX = sticker.scaleX,
                    scaleY = sticker.scaleY,
                    categoryId = sticker.categoryId
                ).applyTextShare(TextShareHelper.getShareSource(mediaModelTransform(state)))
            }
        }
    }

    ReplaceStickerAction(stickers = list, oldUuid = stickerId, newSticker = sticker)
}

/**
 * 初始化默认文本贴纸：沿用最后一个非字幕文本贴纸的样式，替换为新贴纸的文案与位置。
 */
fun <S : EditState> initDefaultTextStickerActionCreator(
    newStickerModel: StickerModel,
    renderSize: SizeF,
    mediaModelTransform: (S) -> MediaModel,
    userPreferenceState: (S) -> UserPreferenceState
): (S, Store<S>) -> DebouncedClickListener = { state, _ ->
    val textStickers = mediaModelTransform(state).stickers.filter {
        // Caption stickers are excluded, so only ordinary text stickers can give the default
        // style.
        it.type == StickerModel.Type.TEXT && it.captionInfo == null
    }
    val target = textStickers.lastOrNull()
    val coloredSet = userPreferenceState(state).getStyledStickers()
    val action = if (target == null || coloredSet.contains(target)) {
        // The new sticker is used as it is when there is no earlier text sticker or when the last
        // one is in the user's styled set.
        InitDefaultStickerAction(newStickerModel)
    } else {
        val lastItem = newStickerModel.textItems
        // Each of the target's items takes the new sticker's first text. If the new sticker has no
        // items, the target's own text is kept.
        val mergedItems = target.textItems.map { item ->
            item.copy(
                text = lastItem.firstOrNull()?.text ?: item.text,
            )
        }
        // scaled is used only for the fields copied below. Width and height in the result still
        // come from target, not from the adjustSize output.
        val scaled = newStickerModel.scaleStickerForCategory(target, renderSize)
        // The result is the target's style with the new sticker's identity, timing, rotation,
        // position, scale and cover flag.
        InitDefaultStickerAction(
            target.copy(
                uuid = scaled.uuid,
                startTime = scaled.startTime,
                duration = scaled.duration,
                rotate = scaled.rotate,
                centerX = scaled.centerX,
                centerY = scaled.centerY,
                textItems = mergedItems,
                scaleX = scaled.scaleX,
                scaleY = scaled.scaleY,
                isEditCover = scaled.isEditCover,
            )
        )
    }
    action
}

/**
 * 封面编辑完成动作创建器
 * 用于创建封面编辑完成时的Action
 */
fun <S : EditState> coverEditFinishActionCreator(
    selectClip: MediaClip?,
    timeAt: Long,
    stickers: (S) -> List<StickerModel>,
    coverType: CoverSourceType,
    path: String,
): (S, Store<S>) -> DebouncedClickListener = { state, _ ->
    CoverEditFinishAction(
        selectClip,
        stickers(state),
        coverType,
        timeAt,
        path,
    )
}

/**
 * 封面编辑关闭动作创建器
 * 用于创建封面编辑关闭时的Action
 */
fun <S : EditState> coverEditCloseActionCreator(
    coverState: (S) -> CoverState
): (S, Store<S>) -> DebouncedClickListener = { state, _ ->
    val currentCoverState = coverState(state)
    CoverEditCloseAction(originStickers = currentCoverState.getOriginStickers())
}
