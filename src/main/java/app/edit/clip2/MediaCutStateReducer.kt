/*
 * Tracks the media slot currently selected for cutting and how its border and preview behave,
 * starting from a fresh MediaCutState when none is given. Selection actions store the slot's
 * media, index and active flag. Several actions toggle isBorderViewInvalid to hide or restore the
 * border. Replacement actions go through updateSlotMedia, which refreshes the selected media in
 * place when its slot is the one replaced.
 */
package app.edit.clip2

import app.edit.action.EmptyAction
import app.edit.action.FlagAction
import app.edit.action.FlipAction
import app.edit.action.OpenBottomDetailAction
import app.edit.action.ReplacePipAction
import app.edit.action.ReplaceVideoAction
import app.edit.action.SlotMediaSelectAction
import app.edit.action.SlotMediaSwapAction
import app.edit.action.TextStickerClickAction
import app.edit.core2.Action
import app.editor.state.MediaCutState
import app.res4.MediaData
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.template.edit.main.record.VoiceChangeFragment

object MediaCutStateReducer {
    fun reduce(action: Action, state: MediaCutState?): MediaCutState {
        var s = state ?: MediaCutState()

        when (action) {
            is FlagAction -> s = s.copy(isEditing = action.flag)
            is SlotMediaSwapAction -> {
                // Swapping and selecting store the same fields and both restore the border; they
                // differ only in isPreview, which is false here and true for a plain selection.
                s = s.copy(
                    selectedMediaData = action.slotMediaData,
                    selectedMediaPosition = action.index,
                    canActive = action.selected,
                    isPreview = false,
                    isBorderViewInvalid = false,
                )
            }
            is SlotMediaSelectAction -> {
                s = s.copy(
                    selectedMediaData = action.slotMediaData,
                    selectedMediaPosition = action.index,
                    canActive = action.selected,
                    isPreview = true,
                    isBorderViewInvalid = false,
                )
            }
            // 恢复边框
            is TextStickerClickAction -> s = s.copy(isBorderViewInvalid = false)
            is OpenBottomDetailAction -> {
                // Only the voice change panel hides the border; opening any other bottom panel
                // leaves the state as it was.
                if (action.fragmentClass == VoiceChangeFragment::class.java) {
                    s = s.copy(isBorderViewInvalid = true)
                }
            }
            is FlipAction -> s = s.copy(canActive = false)
            // 更新素材
            is ReplaceVideoAction -> {
                // Video and pip replacement share updateSlotMedia, which tags the result with a
                // different sceneType for each.
                s = updateSlotMedia(action, s, action.id, action.mediaData)
            }
            is ReplacePipAction -> {
                s = updateSlotMedia(action, s, action.id, action.mediaData)
            }
            // 隐藏边框
            is EmptyAction -> s = s.copy(isBorderViewInvalid = true)
            else -> {}
        }

        return s
    }

    /**
     * Returns the state unchanged unless a media is selected and its slot ID equals the replaced
     * id. In that case only the selected media's path, select start, type and sceneType change.
     */
    fun updateSlotMedia(
        action: Action,
        state: MediaCutState,
        id: String,
        mediaData: MediaData
    ): MediaCutState {
        var result = state
        val d = state.selectedMediaData

        if (d != null && d.slotDetail.slotID == id) {
            val p = mediaData.mediaPath
            // A type of 1 maps to IMAGE and anything else to VIDEO; sceneType is 1 for a video
            // replacement and 2 for any other action, such as a pip replacement.
            val c = mediaData.type == 1
            val t = if (c) MediaType.IMAGE else MediaType.VIDEO
            val s = if (action is ReplaceVideoAction) 1 else 2
            result = state.copy(
                selectedMediaData = d.copy(mediaPath = p, selectStart = mediaData.selectStart, type = t, sceneType = s)
            )
        }

        return result
    }
}
