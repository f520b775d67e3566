/*
 * Holds the applyAll flag for an AI caption state change.
 */
package app.edit.action2

data class ChangeAICaptionStateAction(val applyAll: Boolean) : EditorAction
