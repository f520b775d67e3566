/*
 * Action carrying a single disableTeleprompter flag; data-class equality follows that flag.
 */
package app.edit.action3

import app.edit.core2.Action

data class UpdateTeleprompterSwitchAction(val disableTeleprompter: Boolean) : Action
