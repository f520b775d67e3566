/*
 * Carries a filter replacement model for a picture-in-picture filter action.
 */
package app.edit.action3

import app.edit.core2.Action

data class ReplacePipFilterAction(val model: ReplaceFilterActionModel) : Action
