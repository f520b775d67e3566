/*
 * Reports whether an action counts as tracked: true for BlankAction, false for PlaceholderAction
 * and for every other action type.
 */
package app.edit.clip2

import app.edit.action.BlankAction
import app.edit.action.PlaceholderAction
import app.edit.core2.Action

object ActionFilter {
    fun isTracked(action: Action): Boolean {
        var r = false

        when (action) {
            is BlankAction -> r = true
            is PlaceholderAction -> r = false
            else -> {}
        }

        return r
    }
}
