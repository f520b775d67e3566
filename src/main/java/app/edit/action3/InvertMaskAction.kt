/*
 * A preview action that pairs an id with an inverse Boolean flag.
 */
package app.edit.action3

import app.edit.action2.PreviewAction
import app.edit.core2.Action

data class InvertMaskAction(val id: String, val inverse: Boolean) : Action, PreviewAction
