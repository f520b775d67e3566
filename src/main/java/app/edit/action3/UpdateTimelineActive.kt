package app.edit.action3

/**
 * Implements UndoableAction rather than plain Action, and carries only the active flag.
 */
data class UpdateTimelineActive(val active: Boolean) : UndoableAction
