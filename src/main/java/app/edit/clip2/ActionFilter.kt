package app.edit.clip2

import app.edit.action.RequestExitAction
import app.edit.action.DismissExitDialogAction
import app.edit.core2.Action

object ActionFilter {
    /**
     * Only RequestExitAction is tracked. DismissExitDialogAction and every other action return false.
     */
    fun isTracked(action: Action): Boolean {
        var r = false

        when (action) {
            is RequestExitAction -> r = true
            is DismissExitDialogAction -> r = false
            else -> {}
        }

        return r
    }
}
