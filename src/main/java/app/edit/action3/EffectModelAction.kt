package app.edit.action3

/**
 * Unlike FilterModelAction, getModel here returns an add model, not a delete model.
 */
interface EffectModelAction : FilterClearMarker, EditAction {
    fun getModel(): AddFilterActionModel
}
