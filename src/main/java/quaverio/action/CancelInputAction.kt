/*
 * Action for cancelling input, with a flag telling whether it was an edit.
 */
package quaverio.action

import app.edit.core2.Action

data class CancelInputAction(val isEdit: Boolean) : Action
