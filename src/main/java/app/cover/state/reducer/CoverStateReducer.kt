/*
 * A reducer that ignores the action and returns the given state, or a default CoverState when none
 * exists yet.
 */
package app.cover.state.reducer

import app.cover.state.CoverState
import app.edit.core2.Action

object CoverStateReducer {

    fun reduce(action: Action, coverState: CoverState?): CoverState {
        return coverState ?: CoverState()
    }

}
