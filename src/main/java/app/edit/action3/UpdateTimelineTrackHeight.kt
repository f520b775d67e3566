package app.edit.action3

/**
 * Implements UndoableAction and carries only the new track height as an Int.
 */
data class UpdateTimelineTrackHeight(val height: Int) : UndoableAction
