/*
 * Contract for filter actions that also carry an update model.
 */
package app.edit.action3

interface TrimFilterAction : FilterAction, ModelAction {
    val editModel: UpdateFilterActionModel
}
