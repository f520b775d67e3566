/*
 * Builds the undo tip for closing a sticker or text sticker panel by diffing the sticker list
 * passed in by the caller against the list now in the edit state. closeStickerPanelActionCreator
 * returns a lambda that reads state.mediaModel.stickers and passes both lists to
 * resolveStickerTip. A non-empty tip becomes an undoable close action; an empty tip becomes a bare
 * PanelAction.
 */
package com.tencent.videocut.module.edit.main.sticker

import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.Store
import app.guide.util.getAppString
import app.edit.action2.PanelAction
import app.edit.action2.StickerPanelCloseWithUndoableAction
import app.edit.core.StringResources
import app.edit.core2.Action
import app.edit.state.EditState
import app.sticker.diff.StickerDiffCallback
import androidx.recyclerview.widget.ListUpdateCallback as ListChangeCallback
import androidx.recyclerview.widget.DiffUtil as ListDiffer

/**
 * 根据贴纸列表前后的差异生成撤销提示文案；无变化时返回空字符串。
 */
fun resolveStickerTip(original: List<StickerModel>, current: List<StickerModel>, isTextSticker: Boolean): String {
    var haveEdit = false
    var haveAdd = false
    var hasDelete = false
    // The diff callbacks only set flags; positions and counts are ignored.
    val diffResult = ListDiffer.calculateDiff(
        StickerDiffCallback(original, current)
    )
    diffResult.dispatchUpdatesTo(object : ListChangeCallback {
        override fun onInserted(position: Int, count: Int) {
            haveAdd = true
        }

        override fun onRemoved(position: Int, count: Int) {
            hasDelete = true
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            haveEdit = true
        }

        // A move sets no flag, so a list that is only reordered gives the empty tip.
        override fun onMoved(fromPosition: Int, toPosition: Int) {
            // do nothing
        }
    })
    return when {
        // Only inserts give the add tip and only removals give the delete tip. Any change, or
        // inserts together with removals, gives the edit tip. No inserts, removals or changes give
        // "".
        !haveEdit && (!haveAdd || !hasDelete) -> {
            when {
                haveAdd -> {
                    if (isTextSticker) {
                        getAppString(StringResources.text_sticker_add_text_template)
                    } else {
                        getAppString(StringResources.tip_add_sticker)
                    }
                }
                hasDelete -> {
                    getAppString(StringResources.delete)
                }
                else -> ""
            }
        }
        else -> {
            if (isTextSticker) {
                getAppString(StringResources.text_sticker_edit_template)
            } else {
                getAppString(StringResources.tavcut_edit_sticker)
            }
        }
    }
}

/**
 * 关闭贴纸/文字贴纸面板时应分发的 [Action]：有变更时带上撤销提示，否则返回空的面板动作。
 */
fun closeStickerPanelActionCreator(
    originalStickers: List<StickerModel>,
    isTextStickerTemplatePanel: Boolean
): (EditState, Store<EditState>) -> Action {
    // The store argument is unused, and the tip is worked out again from the given state on each
    // call.
    return { state, _ ->
        val tip = resolveStickerTip(originalStickers, state.mediaModel.stickers, isTextStickerTemplatePanel)
        if (tip.isNotEmpty()) {
            StickerPanelCloseWithUndoableAction(tip)
        } else {
            // This anonymous PanelAction carries no tip and no undo record.
            object : PanelAction {}
        }
    }
}
