/*
 * Requires a delete filter model alongside the filter clear and edit markers.
 */
package app.edit.action3

interface FilterModelAction : FilterClearMarker, EditMarker {
    val model: DeleteFilterActionModel
}
