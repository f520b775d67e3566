/*
 * Carries a keyboard showing flag, which defaults to false when omitted.
 */
package app.edit.action

import app.edit.core2.Action

data class KeyBoardStateChangeAction(val isShowing: Boolean = false): Action
