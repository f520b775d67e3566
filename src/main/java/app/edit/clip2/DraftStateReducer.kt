/*
 * Folds an action into the draft state, defaulting to a fresh DraftState; ChangeEditModifyState
 * copies its hasModify value into hasModified, and other actions leave the state unchanged.
 */
package app.edit.clip2

import app.edit.action.ChangeEditModifyState
import app.edit.core2.Action
import app.editor.state.DraftState

object DraftStateReducer {
    fun reduce(action: Action, state: DraftState?): DraftState {
        var s = state ?: DraftState()

        when (action) {
            is ChangeEditModifyState -> {
                s = s.copy(hasModified = action.hasModify)
            }
            else -> {}
        }

        return s
    }
}
