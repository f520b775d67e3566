package app.edit.action3

/**
 * Carries only the active flag.
 */
data class UpdateTimelineActive(val active: Boolean) : Action
