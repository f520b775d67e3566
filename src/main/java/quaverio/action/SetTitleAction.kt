/*
 * Action carrying a title string; two actions with equal titles compare equal.
 */
package quaverio.action

import app.edit.core2.Action

data class SetTitleAction(
    val title: String
) : Action
