/*
 * Signals a selection change and accepts any SelectItem, or null.
 */
package app.edit.action3

data class SelectStateChangeAction(val item: SelectItem<*>?) : Action
