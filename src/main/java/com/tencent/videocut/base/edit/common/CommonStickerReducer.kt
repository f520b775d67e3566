/*
 * Reducer functions that each take the current sticker list and an action and return a new list in
 * which matching stickers are replaced by modified copies. Stickers are found by uuid, the input
 * is copied with toMutableList, and copies are written back at the same index, so order and size
 * are kept. Stickers that are not found are handled differently: some functions log and return the
 * input list, others return an unchanged copy.
 */
package com.tencent.videocut.base.edit.common

import com.tencent.logger.Logger
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import app.lib.videocut.base.edit.sticker.MoveStickerAction
import app.lib.videocut.base.edit.sticker.ReplaceTextAction
import app.lib.videocut.base.edit.sticker.UpdateStickerAction
import app.lib.videocut.base.edit.sticker.UpdateTextItemSizesAction
import app.lib.videocut.base.edit.sticker.UpdateTextStyleAction
import app.lib.videocut.base.edit.utils.StickerScaleUtil

/**
 * Caption stickers that share the moved sticker's captionInfo.source all get the same translation,
 * rotation and scale; any other sticker moves alone.
 */
fun handleMoveStickerAction(action: MoveStickerAction, stickers: List<StickerModel>): List<StickerModel> {
    var stickerList = stickers.toMutableList()
    val oldSticker = stickerList.find {
        it.uuid == action.stickerId
    }
    if (oldSticker == null) {
        Logger.e("CommonStickerReducer", "handleMoveStickerAction error ,sticker not exist resId = ${action.stickerId}")
        return stickers
    }
    if (oldSticker.captionInfo != null) {
        // Matches are collected from the unmoved list, so each applyMove gets the sticker's
        // pre-move model.
        val list = arrayListOf<StickerModel>()
        stickerList.forEach {
            if (it.captionInfo?.source == oldSticker.captionInfo!!.source) {
                list.add(it)
            }
        }
        list.forEach {
            applyMove(stickerList, it, action)
        }
    } else {
        applyMove(stickerList, oldSticker, action)
    }
    return stickerList.toList()
}

/**
 * Each new scale is action.scale times baseScale of the old value. scaleChanged is true when
 * either axis differs from before, and an unknown uuid does nothing.
 */
private fun applyMove(stickers: MutableList<StickerModel>, oldSticker: StickerModel, action: MoveStickerAction) {
    val index = stickers.indexOfFirst {
        it.uuid == oldSticker.uuid
    }
    if (index >= 0) {
        val scaleX = action.scale * StickerScaleUtil.baseScale(oldSticker.scaleX)
        val scaleY = action.scale * StickerScaleUtil.baseScale(oldSticker.scaleY)
        val scaleChanged = scaleX != oldSticker.scaleX || scaleY != oldSticker.scaleY
        stickers[index] = oldSticker.copy(
            transX = action.transX,
            transY = action.transY,
            rotation = action.rotation,
            scaleX = scaleX,
            scaleY = scaleY,
            scaleChanged = scaleChanged
        )
    }
}

/**
 * Only sizes change: with 3 text items and 2 sizes, items 0 and 1 get the new sizes and item 2
 * keeps its own; extra sizes are ignored.
 */
fun handleUpdateTextStickerStyleAction(
    action: UpdateTextStyleAction,
    stickers: List<StickerModel>
): List<StickerModel> {
    val stickerList = stickers.toMutableList()
    val oldStickerIndex = stickerList.indexOfFirst {
        it.uuid == action.stickerId
    }
    if (oldStickerIndex >= 0) {
        val oldSticker = stickerList[oldStickerIndex]
        val newTextItems: List<TextItem> = oldSticker.textItems.mapIndexed { i, textItem ->
            if (action.sizes.size > i) {
                textItem.copy(size = action.sizes[i])
            } else {
                textItem
            }
        }
        stickerList[oldStickerIndex] = oldSticker.copy(textItems = newTextItems)
        return stickerList.toList()
    } else {
        Logger.e(
            "CommonStickerReducer",
            "handleUpdateTextStickerStyleAction error. sticker not exist Id = ${action.stickerId}"
        )
        return stickers
    }
}

/**
 * Only the animation is replaced; an unknown id returns an unchanged copy without logging.
 */
fun handleUpdateStickerAction(action: UpdateStickerAction, stickers: List<StickerModel>): List<StickerModel> {
    val stickerList = stickers.toMutableList()
    val oldStickerIndex = stickerList.indexOfFirst {
        it.uuid == action.stickerId
    }

    if (oldStickerIndex >= 0) {
        val oldSticker = stickerList[oldStickerIndex]
        stickerList[oldStickerIndex] = oldSticker.copy(
            animation = action.animation
        )
    }

    return stickerList
}

/**
 * Walks every sticker. sizeMap is keyed by uuid, and list positions line up with textItems, so a
 * single size for a two-item sticker sets only item 0's layerSize.
 */
fun handleUpdateTextItemSizesAction(
    action: UpdateTextItemSizesAction,
    stickers: List<StickerModel>
): List<StickerModel> {
    val stickerList = stickers.toMutableList()
    for ((stickerIndex, sticker) in stickerList.withIndex()) {
        val newTextItems: List<TextItem> = sticker.textItems.mapIndexed { i, textItem ->
            val textSizeMap = action.sizeMap
            val textSizes: List<Size>? = textSizeMap[sticker.uuid]
            if (textSizes != null && textSizes.size > i) {
                textItem.copy(layerSize = textSizes[i])
            } else {
                textItem
            }
        }
        stickerList[stickerIndex] = sticker.copy(textItems = newTextItems)
    }

    return stickerList.toList()
}

fun handleReplaceTextAction(action: ReplaceTextAction, stickers: List<StickerModel>): List<StickerModel> {
    val stickerList = stickers.toMutableList()
    val oldStickerIndex = stickerList.indexOfFirst {
        it.uuid == action.stickerId
    }
    if (oldStickerIndex >= 0) {
        val oldSticker = stickerList[oldStickerIndex]
        val textItems = oldSticker.textItems.toMutableList()
        // REPLACE_ALL writes the same text into every item; otherwise only textIndex changes, and
        // it must lie within textItems.
        if (oldSticker.actionType == StickerModel.ActionType.REPLACE_ALL) {
            for (i in textItems.indices) {
                textItems[i] = textItems[i].copy(text = action.text)
            }
        } else {
            textItems[action.textIndex] = textItems[action.textIndex].copy(text = action.text)
        }
        stickerList[oldStickerIndex] = oldSticker.copy(textItems = textItems)
    }
    return stickerList.toList()
}

/**
 * 根据Id删除素材
 */
fun handleDeleteStickerAction(stickerId: String, stickers: List<StickerModel>): List<StickerModel> {
    // Removes every sticker with this uuid, duplicates included; no match gives an equal copy.
    val stickerList = stickers.toMutableList()
    stickerList.removeAll { stickerModel ->
        stickerModel.uuid == stickerId
    }
    return stickerList.toList()
}
