/*
 * Derives which sticker is selected (activeId) and whether its text is being edited, starting from
 * a default state when none exists. Leaving editing, starting playback, opening the voice-change
 * panel, swapping slot media and selecting slot media each clear both the selection and the
 * editing flag. Keyboard and delete actions change only the editing flag. Text-sticker clicks use
 * needChangeInput as a two-step gate: the first click only selects, and a later click may enter
 * editing. Actions not listed return the state unchanged.
 */
package app.edit.clip2

import com.tencent.videocut.template.edit.main.record.VoiceChangeFragment
import app.edit.core2.Action
import app.editor.state.StickerState
import app.edit.action.EditTextClickAction
import app.edit.action.EmptyAction
import app.edit.action.KeyBoardStateChangeAction
import app.edit.action.OpenBottomDetailAction
import app.edit.action.DeleteStickerAction
import app.edit.action.SlotMediaSelectAction
import app.edit.action.SlotMediaSwapAction
import app.edit.action.TextListStatusChangeAction
import app.edit.action.TextStickerClickAction
import app.edit.action.UnselectStickerClickAction
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAndPlayStatusAction

object StickerStateReducer {
    fun reduceStickerState(
        act: Action,
        state: StickerState?,
    ): StickerState {
        var s = state ?: StickerState()
        when (act) {
            is EditTextClickAction ->
                s = s.copy(
                    activeId = act.editingSubText?.parentId,
                    isEditing = true,
                )
            is TextStickerClickAction,
            ->
                if (act.needInput == null) {
                    // With no input request, the click only moves the selection and leaves
                    // isEditing and needChangeInput as they were.
                    s = s.copy(activeId = act.uuid)
                } else {
                    // Once needChangeInput is set here it stays true. In this reducer, only a
                    // TextListStatusChangeAction coming from the text list sets it back to false.
                    if (s.needChangeInput) {
                        // needInput is known to be non-null in this branch, so a later click sets
                        // isEditing straight from it.
                        s =
                            s.copy(
                                activeId = act.uuid,
                                isEditing = act.needInput!!,
                            )
                    } else {
                        // 第一次点贴纸跟点击数字时，切换activeId则算选中，不进入改文本
                        // 第二次点后就算改文本了
                        s =
                            s.copy(
                                activeId = act.uuid,
                                needChangeInput = true,
                            )
                    }
                }
            is TextListStatusChangeAction ->
                s =
                    s.copy(
                        activeId = act.uuid,
                        needChangeInput = !act.isFromTextList,
                    )
            is UnselectStickerClickAction ->
                s =
                    s.copy(
                        activeId = null,
                        isEditing = false,
                    )
            is ChangePlayerStatusAction ->
                if (act.isPlaying) {
                    // Only starting playback clears the selection; a pause (isPlaying false)
                    // leaves the sticker selected.
                    s =
                        s.copy(
                            activeId = null,
                            isEditing = false,
                        )
                }
            is ChangePlayerTimeRangeAndPlayStatusAction ->
                if (act.isPlaying) {
                    s =
                        s.copy(
                            activeId = null,
                            isEditing = false,
                        )
                }
            is OpenBottomDetailAction ->
                if (act.fragmentClass == VoiceChangeFragment::class.java) {
                    // The class comparison is exact, so only VoiceChangeFragment itself clears the
                    // selection and editing flag. Any other panel leaves them as they are.
                    s =
                        s.copy(
                            activeId = null,
                            isEditing = false,
                        )
                }
            is EmptyAction, is SlotMediaSwapAction -> {
                s =
                    s.copy(
                        activeId = null,
                        isEditing = false,
                    )
            }
            is SlotMediaSelectAction -> {
                s =
                    s.copy(
                        activeId = null,
                        isEditing = false,
                    )
            }
            is KeyBoardStateChangeAction -> { // 配置编辑框显示隐藏状态
                // Keyboard visibility drives isEditing directly while activeId is kept, so hiding
                // the keyboard leaves the sticker selected.
                s =
                    s.copy(
                        isEditing = act.isShowing,
                    )
            }
            is DeleteStickerAction -> { // 删除贴纸操作取消编辑状态
                // Deleting ends editing but leaves activeId untouched.
                s =
                    s.copy(
                        isEditing = false,
                    )
            }
        }

        return s
    }
}
