/*
 * Carries an isPlaying flag for a player status change, as Action.
 */
package app.edit.action2

import app.edit.core2.Action

data class ChangePlayerStatusAction(val isPlaying: Boolean): Action
