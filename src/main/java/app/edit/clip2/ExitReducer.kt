package app.edit.clip2

import app.edit.action.BlankAction
import app.edit.core2.Action

/**
 * The template editor's exit request: only the title bar's back button dispatches BlankAction.
 */
object ExitReducer {
    fun reduce(action: Action): Boolean = action is BlankAction
}
