/*
 * Records which guide-related edits have happened: each matching action sets its flag, and the
 * clip actions also store the uuid they act on. Most flags are only ever set to true here, while
 * hasSelectedClip follows the current selection. A null previous state starts from a default
 * GuideState.
 */
package app.animation.switchmap

import app.clip.convert.getResId
import app.edit.action3.AddClipAction
import app.edit.action3.ClipCutAction
import app.edit.action3.DivideVideoAction
import app.edit.action3.SelectStateChangeAction
import app.edit.action3.UpdateTotalTimelineAction
import app.edit.core2.Action
import app.edit.state.GuideState

fun reduceGuideState(action: Action, ori: GuideState?): GuideState {
    var newState = ori ?: GuideState()
    when (action) {
        is UpdateTotalTimelineAction -> {
            newState = newState.copy(hasInitClips = true)
        }
        is DivideVideoAction -> {
            newState = newState.copy(hasDiveVideo = true)
        }
        is ClipCutAction -> {
            newState = newState.copy(hasCutClip = true, operateUuid = action.id)
        }
        is AddClipAction -> {
            newState = newState.copy(
                hasAddedClip = true,
                operateUuid = action.list.getOrNull(action.index + 1)?.getResId() ?: ""
            )
        }
        is SelectStateChangeAction -> {
            newState = newState.copy(
                hasSelectedClip = action.item?.let { it.id.isNotEmpty() && it.type == 1 } == true,
                operateUuid = action.item?.id ?: ""
            )
        }
    }
    return newState
}
