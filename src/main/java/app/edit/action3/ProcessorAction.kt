/*
 * Requires processor filter actions to expose their replace filter model as source.
 */
package app.edit.action3

interface ProcessorAction : FilterAction, ActionMarker {
    val source: ReplaceFilterActionModel
}
