/*
 * Selects a timeline item; closePanel defaults to false unless the caller sets it.
 */
package app.edit.action3

data class SelectTimelineAction(val item: SelectItem<*>, val closePanel: Boolean = false) : Action
