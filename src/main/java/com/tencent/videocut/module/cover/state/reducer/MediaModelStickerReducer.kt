/*
 * Turns an action and the current sticker list into a new list, without changing the list passed
 * in. Most helpers copy the list, find a sticker by uuid, replace it with an edited copy and
 * return a read-only list. When adding, upserting or regrouping, the sticker's timeline track is
 * chosen by findInsertIndex. That function turns each sticker into a DragModel spanning its time
 * range and lets the track helper pick a track. Moves read the edit mode from coverRootState to
 * decide whether captions move together.
 */
package com.tencent.videocut.module.cover.state.reducer

import com.tencent.logger.Logger
import com.tencent.videocut.module.edit.main.timeline.view.StoreTimelineView
import com.tencent.videocut.model.StickerModel

import app.edit.core2.Action
import app.edit.effect.StickerUtils as StickerLayoutHelper
import app.core.editor.module.cover.state.CoverOperatorState
import com.tencent.videocut.module.cover.state.action.ApplyTextSizeMapAction
import com.tencent.videocut.module.cover.state.action.ApplyTextSizesAction
import com.tencent.videocut.module.cover.state.action.ClearEditCoverAction
import com.tencent.videocut.module.cover.state.action.DeleteEmptyStickerAction
import app.edit.action2.DeleteStickerAction
import app.edit.action2.AddStickerAction
import com.tencent.videocut.module.cover.state.action.MediaSource
import com.tencent.videocut.module.cover.state.action.MoveStickerAction
import com.tencent.videocut.module.cover.state.action.ReplaceStickersAction
import com.tencent.videocut.module.cover.state.action.ResetStickersAction
import com.tencent.videocut.module.cover.state.action.UpdateStickerDurationAction
import com.tencent.videocut.module.cover.state.action.UpdateStickerGroupAction
import com.tencent.videocut.module.cover.state.action.UpdateStickerSourceAction
import com.tencent.videocut.module.cover.state.action.UpdateStickerTextAction
import com.tencent.videocut.module.cover.state.action.UpsertStickerAction
import timeline.drag.DragModel
import timeline.drag.EffectGroupItemFactory as TrackIndexHelper

/**
 * Unhandled actions return the same list instance. ReplaceStickers and ResetStickers take the
 * action's list as it is and recompute no track indexes.
 */
fun reduceStickers(
    action: Action,
    stickers: List<StickerModel>,
    coverRootState: CoverOperatorState
): List<StickerModel> {
    return when (action) {
        is MediaSource -> {
            // Changing the media source drops every sticker flagged isEditCover and keeps the rest
            // in their order, the same as ClearEditCoverAction.
            stickers.filter { !it.isEditCover }
        }
        is ClearEditCoverAction -> {
            stickers.filter { !it.isEditCover }
        }
        is UpsertStickerAction -> {
            upsertSticker(action.sticker, stickers)
        }
        is UpdateStickerTextAction -> {
            replaceStickerText(action, stickers)
        }
        is UpdateStickerSourceAction -> {
            updateStickerSource(action, stickers)
        }
        is ApplyTextSizesAction -> {
            applyTextSizes(action, stickers)
        }
        is ApplyTextSizeMapAction -> {
            applyTextSizeMap(action, stickers)
        }
        is DeleteStickerAction -> {
            deleteSticker(action.stickerId, stickers)
        }
        is MoveStickerAction -> {
            moveSticker(action, stickers, coverRootState.editState.isInEditMode)
        }
        is ReplaceStickersAction -> {
            action.stickers
        }
        is ResetStickersAction -> {
            action.stickers
        }
        is UpdateStickerGroupAction -> {
            updateStickerGroup(action, stickers)
        }
        is DeleteEmptyStickerAction -> {
            // An empty sticker is removed by uuid exactly as in a normal delete.
            deleteSticker(action.stickerId, stickers)
        }
        is AddStickerAction -> {
            addSticker(action.stickerModel, stickers)
        }
        is UpdateStickerDurationAction -> {
            // Sets the same duration on every sticker, not only on one.
            stickers.map { it.copy(duration = action.duration) }
        }
        else -> {
            stickers
        }
    }
}

/**
 * The track index is computed against the existing stickers before the new one is appended. Unlike
 * upsertSticker, there is no uuid check, so the copy is always added at the end.
 */
private fun addSticker(model: StickerModel, list: List<StickerModel>): List<StickerModel> {
    val toMutableList = list.toMutableList()
    toMutableList.add(model.copy(timelineTrackIndex = findInsertIndex(toMutableList, model)))
    return toMutableList.toList()
}

/**
 * Builds the result from action.stickers, not from the current list. Only the entry whose uuid
 * equals stickerId gets a new track index, computed from the current list and action.sticker.
 * Every other entry passes through unchanged.
 */
private fun updateStickerGroup(
    action: UpdateStickerGroupAction,
    stickers: List<StickerModel>
): List<StickerModel> {
    return action.stickers.map {
        if (it.uuid == action.stickerId) {
            it.copy(timelineTrackIndex = findInsertIndex(stickers, action.sticker))
        } else {
            it
        }
    }
}

/**
 * With REPLACE_ALL, every text item gets the new text. Otherwise only action.index changes, and an
 * index outside the range leaves the items as they are; with 3 items, index 3 changes nothing. An
 * unknown stickerId returns an equal copy.
 */
fun replaceStickerText(
    action: UpdateStickerTextAction,
    stickers: List<StickerModel>
): List<StickerModel> {
    val mutable = stickers.toMutableList()
    val targetStickerIndex = mutable.indexOfFirst { it.uuid == action.stickerId }
    if (targetStickerIndex >= 0) {
        val targetSticker = mutable[targetStickerIndex]
        val textItems = targetSticker.textItems.toMutableList()
        if (targetSticker.actionType == StickerModel.ActionType.REPLACE_ALL) {
            for ((index, item) in textItems.withIndex()) {
                textItems[index] = item.copy(text = action.text)
            }
        } else {
            if (action.index in 0 until textItems.size) {
                textItems[action.index] = textItems[action.index].copy(text = action.text)
            }
        }
        mutable[targetStickerIndex] =
            targetSticker.copy(textItems = textItems)
    }
    return mutable.toList()
}

/**
 * Sets absolute values from op rather than adding deltas. Each axis scale is op.scale times
 * getScaleSign of that axis's current scale. hasScale is true when either axis ends up different.
 * The sticker is found by uuid again because target may be any matching caption, not the moved
 * sticker.
 */
private fun applyTransform(
    stickers: MutableList<StickerModel>,
    target: StickerModel,
    op: MoveStickerAction
) {
    val index = stickers.indexOfFirst { it.uuid == target.uuid }
    if (index >= 0) {
        val scaleX = op.scale * StickerLayoutHelper.getScaleSign(target.scaleX)
        val scaleY = op.scale * StickerLayoutHelper.getScaleSign(target.scaleY)
        val hasScale = scaleX != target.scaleX || scaleY != target.scaleY
        stickers[index] = target.copy(
            rotateZ = op.rotate,
            offsetX = op.offsetX,
            offsetY = op.offsetY,
            scaleX = scaleX,
            scaleY = scaleY,
            hasScale = hasScale
        )
    }
}

/**
 * Every branch currently builds the same DragModel: startTime to startTime + duration on
 * timelineTrackIndex, with uuid as id. For example, start 1000 and duration 500 give the range
 * 1000 to 1500.
 */
fun StickerModel.toDragModel(): DragModel {
    return when (type) {
        StickerModel.Type.TEXT -> {
            if (captionInfo != null) {
                toCaptionDragModel()
            } else {
                toTextDragModel()
            }
        }
        StickerModel.Type.TEXT_TEMPLATE -> {
            toTextDragModel()
        }
        else -> toDefaultDragModel()
    }
}

private fun StickerModel.toDefaultDragModel(): DragModel {
    return DragModel(StoreTimelineView::class.java, startTime, startTime + duration, trackIndex = timelineTrackIndex, id = uuid)
}

private fun StickerModel.toTextDragModel(): DragModel {
    return DragModel(StoreTimelineView::class.java, startTime, startTime + duration, trackIndex = timelineTrackIndex, id = uuid)
}

private fun StickerModel.toCaptionDragModel(): DragModel {
    return DragModel(StoreTimelineView::class.java, startTime, startTime + duration, trackIndex = timelineTrackIndex, id = uuid)
}

/**
 * Only the first sticker with a matching uuid gets the new filePath. With no match, the result is
 * an equal copy.
 */
fun updateStickerSource(
    action: UpdateStickerSourceAction,
    stickers: List<StickerModel>
): List<StickerModel> {
    return stickers.toMutableList().apply {
        val index = indexOfFirst { it.uuid == action.stickerId }
        if (index >= 0) {
            set(index, get(index).copy(filePath = action.sourcePath))
        }
    }
}

fun applyTextSizes(
    action: ApplyTextSizesAction,
    stickers: List<StickerModel>
): List<StickerModel> {
    val toMutableList = stickers.toMutableList()
    val index = toMutableList.indexOfFirst { it.uuid == action.stickerId }
    if (index >= 0) {
        val targetSticker = toMutableList[index]
        val newTextItems = targetSticker.textItems.mapIndexed { index, textItem ->
            if (action.textSizes.size > index) {
                textItem.copy(layerSize = action.textSizes[index])
            } else {
                textItem
            }
        }
        toMutableList[index] = targetSticker.copy(textItems = newTextItems)
        return toMutableList.toList()
    }
    return stickers
}

/**
 * Every sticker is rebuilt. Its sizes are looked up in the map by uuid and applied by position. A
 * sticker missing from the map keeps its sizes but is still copied. Setting elements during
 * forEachIndexed does not change the list's structure, so iteration continues.
 */
fun applyTextSizeMap(
    action: ApplyTextSizeMapAction,
    stickers: List<StickerModel>
): List<StickerModel> {
    val toMutableList = stickers.toMutableList()
    toMutableList
        .forEachIndexed { index, targetSticker ->
            val newTextItems = targetSticker.textItems.mapIndexed { index, textItem ->
                val textSizes = action.textSizeMap[targetSticker.uuid]
                if (textSizes != null && textSizes.size > index) {
                    textItem.copy(layerSize = textSizes[index])
                } else {
                    textItem
                }
            }
            toMutableList[index] = targetSticker.copy(textItems = newTextItems)
        }
    return toMutableList.toList()
}

/**
 * Removes every sticker with this uuid, duplicates included. A missing id returns an equal copy.
 */
fun deleteSticker(stickerId: String, stickers: List<StickerModel>): List<StickerModel> {
    val mutableList = stickers.toMutableList()
    mutableList.removeAll { it.uuid == stickerId }
    return mutableList.toList()
}

/**
 * A missing sticker is logged and the original list is returned. In edit mode, the captions are
 * moved as a group; outside it, or for stickers without captionInfo, only the target moves.
 */
fun moveSticker(
    action: MoveStickerAction,
    stickers: List<StickerModel>,
    isInEditMode: Boolean
): List<StickerModel> {
    val mutableList = stickers.toMutableList()
    val sticker = mutableList.firstOrNull { it.uuid == action.stickerId }
    if (sticker == null) {
        Logger.error("MediaModelStickerReducer", "handleMoveStickerAction error ,sticker not exist resId = ${action.stickerId}")
        return stickers
    }
    if (sticker.captionInfo != null && isInEditMode) {
        // Every caption sharing the target's caption source is moved together
        val captionTarget = mutableList.filter { it.captionInfo?.source == sticker.captionInfo!!.source }
        // The filter also matches the target itself. Every matched caption gets the same rotateZ,
        // the same offsets and the same scale magnitude.
        captionTarget.forEach {
            applyTransform(mutableList, it, action)
        }
    } else {
        applyTransform(mutableList, sticker, action)
    }
    return mutableList.toList()
}

/**
 * The track index is computed against the current list, which includes the older version of this
 * sticker if it exists. That sticker is replaced in place; otherwise the new one is appended.
 */
private fun upsertSticker(model: StickerModel, stickers: List<StickerModel>): List<StickerModel> {
    val mutated = stickers.toMutableList()
    val index = mutated.indexOfFirst { it.uuid == model.uuid }
    val target =
        model.copy(timelineTrackIndex = findInsertIndex(stickers, model))
    if (index >= 0) {
        mutated[index] = target
    } else {
        mutated.add(target)
    }
    return mutated.toList()
}

/**
 * Converts all existing stickers and the candidate to DragModels, then leaves the choice of track
 * to findInsertTrackIndex.
 */
fun findInsertIndex(
    stickerMap: List<StickerModel>,
    newSticker: StickerModel
): Int {
    val dragModelList = stickerMap.map { it.toDragModel() }
    val dragModel = newSticker.toDragModel()
    return TrackIndexHelper.findInsertTrackIndex(dragModelList, dragModel)
}
