/*
 * Carries the new height for the bottom detail area, as an Int.
 */
package app.edit.action3

import app.edit.core2.Action

data class UpdateBottomDetailHeightAction(val height: Int) : Action
