/*
 * Wraps an AddFilterActionModel so it can be dispatched as an EffectModelAction.
 */
package app.edit.action3

data class AddFilterAction(
    override val model: AddFilterActionModel
) : EffectModelAction
