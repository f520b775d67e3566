/*
 * Reduces editor actions into a new StickerState for the text sticker panels. Fragment open and
 * navigation actions go through applyFragmentFlags, which sets fields according to the exact
 * fragment class. Selection, deletion, panel, layer, caption and material-click actions each copy
 * one or two fields. A null incoming state becomes a fresh StickerState before any branch runs.
 */
package app.animation.switchmap

import androidx.fragment.app.Fragment
import app.edit.action2.ChangeAICaptionStateAction
import app.edit.action2.ChangeStickerPanelStatusAction
import app.edit.action2.DeleteStickerAction
import app.edit.action2.PanelAction
import app.edit.action2.UpdateEditingLayerIndex
import app.edit.action3.FragmentNavAction
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.SelectStateChangeAction
import app.edit.action3.UpdateLastClickMaterialIdAction
import app.edit.core2.Action
import app.edit.state.StickerState
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.audio.tts.fragment.TtsSelectToneFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerPanelFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerTemplateFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerTemplateInputFragment

object TextStickerStateReducer {

    /**
     * OpenBottomDetailAction applies opened = true with resignWhenOutOfBounds = false, and
     * FragmentNavAction applies the reverse pair.
     */
    fun reduceTextSticker(action: Action, stickerState: StickerState?): StickerState {
        val state = stickerState ?: StickerState()
        return when (action) {
            is OpenBottomDetailAction -> applyFragmentFlags(action.fragmentClass, state, opened = true, resignWhenOutOfBounds = false)
            is FragmentNavAction -> applyFragmentFlags(action.fragmentClass, state, opened = false, resignWhenOutOfBounds = true)
            is SelectStateChangeAction -> {
                val item = action.item
                // Items of type 4 must carry a StickerModel.Type in extra, because the hard cast
                // throws otherwise. Any other item, or a null one, clears activeId and the type.
                if (item != null && item.type == 4) {
                    state.copy(
                        activeId = item.id,
                        type = item.extra as StickerModel.Type,
                    )
                } else {
                    // Besides clearing the active sticker, this resets the type to DEFAULT.
                    state.copy(activeId = null, type = StickerModel.Type.DEFAULT)
                }
            }

            is DeleteStickerAction -> state.copy(stickerId = action.stickerId)
            is ChangeStickerPanelStatusAction -> state.copy(isInPanel = action.opened)
            is PanelAction -> state.copy(isInPanel = false)
            is UpdateEditingLayerIndex -> state.copy(editingLayerIndex = action.editingLayerIndex)
            is ChangeAICaptionStateAction -> state.copy(isApplyToAllCaption = action.applyAll)
            is UpdateLastClickMaterialIdAction -> state.copy(lastClickMaterialId = action.materialId)
            else -> state
        }
    }

    /**
     * Matches by class equality, so subclasses of the listed fragments fall through to the
     * unchanged else branch. Only the panel and input fragments use the opened flag. The tone
     * fragment only takes resignWhenOutOfBounds.
     */
    fun applyFragmentFlags(fragmentClass: Class<out Fragment>, stickerState: StickerState, opened: Boolean, resignWhenOutOfBounds: Boolean): StickerState {
        return when (fragmentClass) {
            // The panel fragment also resets lastClickMaterialId to an empty string, whether it is
            // opened or navigated away from.
            TextStickerPanelFragment::class.java -> stickerState.copy(isTextFragmentOpened = opened, resignWhenOutOfBounds = resignWhenOutOfBounds, lastClickMaterialId = "")
            TextStickerTemplateInputFragment::class.java -> stickerState.copy(isInputFragmentOpened = opened, resignWhenOutOfBounds = resignWhenOutOfBounds)
            TtsSelectToneFragment::class.java -> stickerState.copy(resignWhenOutOfBounds = resignWhenOutOfBounds)
            // The template fragment ignores both flags and only resets lastClickMaterialId to an
            // empty string.
            TextStickerTemplateFragment::class.java -> stickerState.copy(lastClickMaterialId = "")
            else -> stickerState
        }
    }
}
