/*
 * Action carrying the path of a generated cover as a plain string.
 */
package quaverio.action

import app.edit.core2.Action

data class GenerateCoverPathAction(val coverPath: String) : Action
