package app.edit.action3

import app.edit.action2.MarkerAction
import app.edit.core2.Action

/**
 * 更新提词器的文案
 */
data class UpdateTeleprompterTextAction(
    val teleprompterText: String
) : Action, MarkerAction
