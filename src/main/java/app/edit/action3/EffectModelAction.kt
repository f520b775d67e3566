package app.edit.action3

/**
 * Unlike FilterModelAction, model here is an add model, not a delete model.
 */
interface EffectModelAction : FilterClearMarker, EditAction {
    val model: AddFilterActionModel
}
