/*
 * Wraps a DeleteFilterActionModel as the model of a FilterModelAction.
 */
package app.edit.action3

data class DeleteFilterAction(override val model: DeleteFilterActionModel) : FilterModelAction
