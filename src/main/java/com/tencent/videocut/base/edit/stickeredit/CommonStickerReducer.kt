/*
 * Pure reducers that take the current sticker list and an edit action and return a new list,
 * leaving the input list unchanged. Each one copies the list into a mutable list, finds its target
 * by `uuid`, and swaps in data-class copies of the affected stickers. Depending on the reducer, a
 * missing sticker either logs an error and returns the original list or yields an unchanged copy.
 * `handleMoveStickerAction` picks which stickers move and delegates each write to
 * `applyStickerTransform`, which edits the shared mutable list in place.
 */
package com.tencent.videocut.base.edit.stickeredit

import app.edit.action2.MovingStickerAction
import app.edit.action2.UpdateSingleStickerTextLayerSizeAction
import app.edit.action2.UpdateStickerBgAction
import app.edit.action2.UpdateStickersTextLayerSizeAction
import app.edit.action2.UpdateTextStickerAction
import app.edit.effect.StickerUtils
import com.tencent.logger.Logger
import com.tencent.videocut.model.PointF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.Transform

/**
 * @brief 修改字幕大小
 */
internal fun handleUpdateTextStickerStyleAction(
    action: UpdateSingleStickerTextLayerSizeAction,
    stickers: List<StickerModel>,
): List<StickerModel> {
    // Work on a copy so the caller's list stays untouched.
    val newState = stickers.toMutableList()
    val stickerIndex = newState.indexOfFirst { it.uuid == action.stickerId }
    if (stickerIndex >= 0) {
        val sticker = newState[stickerIndex]
        newState[stickerIndex] = sticker.copy(textItems = sticker.textItems.mapIndexed { i, textItem ->
            if (action.sizeList.size > i) {
                textItem.copy(layerSize = action.sizeList[i])
            } else {
                textItem
            }
        })
    } else {
        Logger.e("CommonStickerReducer", "handleUpdateTextStickerStyleAction error. sticker not exist Id = ${action.stickerId}")
        // Returns the very list passed in, not a copy.
        return stickers
    }
    return newState.toList()
}

/**
 * @brief 修改字幕帧大小
 */
internal fun handleUpdateTextSizesAction(
    action: UpdateStickersTextLayerSizeAction,
    stickers: List<StickerModel>,
): List<StickerModel> {
    val newState = stickers.toMutableList()

    // Only element assignment happens inside the loop, so the list size never changes while it is
    // iterated; stickers with no entry in `action.stickers` keep every layer size.
    newState.forEachIndexed { i, sticker ->
        newState[i] = sticker.copy(textItems = sticker.textItems.mapIndexed {index, textItem ->
            val textSizes = action.stickers[sticker.uuid]
            if (textSizes != null && textSizes.size > index) {
                textItem.copy(layerSize = textSizes[index])
            } else {
                textItem
            }
        })
    }

    return newState.toList()
}


/**
 * @brief 修改字幕内容
 */
internal fun handleUpdateTextItemAction(
    action: UpdateTextStickerAction,
    stickers: List<StickerModel>
): List<StickerModel> {
    val newState = stickers.toMutableList()
    val stickerIndex = newState.indexOfFirst { it.uuid == action.stickerId }

    if (stickerIndex >= 0) {
        val sticker = newState[stickerIndex]
        val textItems = sticker.textItems.toMutableList()

        // REPLACE_ALL overwrites every item's text and ignores `replaceIndex`; otherwise an
        // out-of-range index changes nothing, but the sticker is still replaced by an equal copy.
        if (sticker.actionType == StickerModel.ActionType.REPLACE_ALL) {
            textItems.forEachIndexed { i, textItem ->
                textItems[i] = textItem.copy(text = action.content)
            }
        } else if (action.replaceIndex in textItems.indices) {
            textItems[action.replaceIndex] = textItems[action.replaceIndex]
                .copy(text = action.content)
        }
        newState[stickerIndex] = sticker.copy(textItems = textItems)
    }
    return newState.toList()
}

/**
 * @brief 删除贴纸
 */
internal fun handleDeleteStickerAction(stickerId: String, stickers: List<StickerModel>): List<StickerModel> {
    val newState = stickers.toMutableList()
    // Removes every sticker with this id, duplicates included; an unknown id gives an equal copy.
    newState.removeAll { it.uuid == stickerId }
    return newState.toList()
}

/**
 * @brief 拖动贴纸
 */
internal fun handleMoveStickerAction(
    action: MovingStickerAction,
    state: List<StickerModel>
): List<StickerModel> {
    val newState = state.toMutableList()
    val moveSrc = newState.find { it.uuid == action.stickerId }
    if (moveSrc == null) {
        Logger.e("CommonStickerReducer", "handleMoveStickerAction error ,sticker not exist resId = ${action.stickerId}")
        return state
    }

    val stickers = ArrayList<StickerModel>()
    // A caption sticker moves together with every sticker whose caption source matches, including
    // itself; the group is collected first and each member is then located again by `uuid`.
    if (moveSrc.captionInfo != null) {
        newState.forEach {
            val isSameSource = it.captionInfo?.source == moveSrc.captionInfo!!.source
            if (isSameSource) {
                stickers.add(it)
            }
        }
        stickers.forEach {
            applyStickerTransform(newState, it, action, true)
        }
    } else {
        applyStickerTransform(newState, moveSrc, action)
    }
    return newState.toList()
}

/**
 * Sets `bgPath` on the first sticker with the action's id; an unknown id leaves the list contents
 * as they were.
 */
internal fun handleUpdateStickerDataAction(
    action: UpdateStickerBgAction,
    stickers: List<StickerModel>
): List<StickerModel> {
    val newState = stickers.toMutableList()
    val moveSrc = newState.indexOfFirst { it.uuid == action.stickerId }
    if (moveSrc >= 0) {
        newState[moveSrc] = newState[moveSrc].copy(bgPath = action.path)
    }
    return newState
}

/**
 * Writes the result into `newState` at the index of the sticker's `uuid`; if it is absent, nothing
 * happens.
 */
internal fun applyStickerTransform(
    newState: MutableList<StickerModel>,
    sticker: StickerModel,
    action: MovingStickerAction,
    apply2All: Boolean = false
) {
    val index = newState.indexOfFirst { it.uuid == sticker.uuid }
    if (index >= 0) {
        // The stored scale is used only for StickerUtils.getScaleSign; its size comes from
        // action.scale.
        val scaleX = action.scale * StickerUtils.getScaleSign(sticker.scaleX)
        val scaleY = action.scale * StickerUtils.getScaleSign(sticker.scaleY)
        // True when either signed scale differs from the stored value.
        val scaleChanged = scaleX != sticker.scaleX || scaleY != sticker.scaleY

        // Keyframe mode applies when either the stored sticker or the action carries a non-empty
        // frame list.
        val isAdjustingKF = sticker.keyFrame?.frames.isNullOrEmpty().not()
            || action.keyFrameModel?.frames.isNullOrEmpty().not()

        // In a caption group with keyframes, only the sticker whose `uuid` equals `action.uuid` is
        // written and the others are skipped; without keyframes, every group member gets the same
        // rotation, anchor and scale.
        val shouldApply2All = apply2All &&
            action.uuid != sticker.uuid &&
            isAdjustingKF

        if (!shouldApply2All) {
            if (isAdjustingKF) {
                // 帧时间变变跟帧调整的角度、位置、缩放
                val matrix = Transform(
                    action.rotation,
                    0f,
                    PointF(action.anchorX, action.anchorY),
                    null,
                    scaleX,
                    scaleY
                )
                // Keyframe mode stores the pose in `transform` and leaves the plain `rotation`,
                // anchor and scale fields as they were.
                newState[index] = sticker.copy(
                    scaleChanged = scaleChanged,
                    keyFrame = action.keyFrameModel,
                    transform = matrix
                )
            } else {
                // 不是帧时间不变跟拖动的角度、位置 跟操作的缩放
                newState[index] = sticker.copy(
                    rotation = action.rotation,
                    anchorX = action.anchorX,
                    anchorY = action.anchorY,
                    scaleX = scaleX,
                    scaleY = scaleY,
                    scaleChanged = scaleChanged,
                    keyFrame = action.keyFrameModel
                )
            }
        }
    }
}
