/*
 * Action confirming a cover, which may carry a coverId or leave it at its default.
 */
package quaverio.action

import app.edit.core2.Action

data class ConfirmCoverAction(val coverId: String = "") : Action
