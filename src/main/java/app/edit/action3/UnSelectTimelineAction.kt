/*
 * Action holding one private SelectItem of any type argument; data-class equality compares it.
 */
package app.edit.action3

data class UnSelectTimelineAction(private val item: SelectItem<*>) : Action
