/*
 * Immutable action pairing the visible and disable flags; data-class equality compares both
 * values.
 */
package app.edit.action3

data class ChangeKeyFrameMenuStateAction(val visible: Boolean, val disable: Boolean) : BaseEditAction
