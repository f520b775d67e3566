/*
 * Wraps an AddFilterActionModel in an Action whose data-class equality follows that model.
 */
package app.edit.action3

import app.edit.core2.Action

data class AddPipFilterAction(val model: AddFilterActionModel) : Action
