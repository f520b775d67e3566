package app.edit.action3

/**
 * Carries only the new track height as an Int.
 */
data class UpdateTimelineTrackHeight(val height: Int) : Action
