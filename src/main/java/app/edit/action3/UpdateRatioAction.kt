/*
 * ModelAction wrapping the ratio change described by UpdateRatioActionModel.
 */
package app.edit.action3

data class UpdateRatioAction(
    val model: UpdateRatioActionModel
) : ModelAction
