package app.edit.clip2

import app.edit.action.SlotMediaSelectAction
import app.edit.core2.Action
import app.editor.state.PreviewClipsState
import com.tencent.videocut.template.edit.statecenter.action.PreviewClipsHandledAction

/**
 * A tap on the preview selects a slot (SlotMediaSelectAction); tapping the slot already selected
 * asks for its operation popup. The preview marks the tap handled once it has acted on it.
 */
object PreviewClipsReducer {
    fun reduce(action: Action, state: PreviewClipsState?): PreviewClipsState {
        val s = state ?: PreviewClipsState()
        return when (action) {
            is SlotMediaSelectAction -> {
                val again = s.slotMediaData != null &&
                    s.slotMediaData.slotDetail.slotID == action.slotMediaData.slotDetail.slotID
                s.copy(
                    slotMediaData = action.slotMediaData,
                    selectPosition = action.index,
                    isClicked = action.selected,
                    isSelectedAgain = again,
                    isShowOperation = again,
                )
            }
            is PreviewClipsHandledAction -> s.copy(
                isClicked = false,
                isShowOperation = action.showOperation ?: s.isShowOperation
            )
            else -> s
        }
    }
}
