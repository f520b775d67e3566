/*
 * Requests a fade-out duration change for one picture-in-picture video by id.
 */
package app.edit.action3

import app.edit.action2.PreviewAction
import app.edit.core2.Action

data class ChangePipFadeOutAction(val videoId: String, val fadeOutDuration: Long) : Action, PreviewAction
