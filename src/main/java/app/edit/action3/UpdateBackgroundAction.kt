package app.edit.action3

/**
 * Wraps an UpdateBackgroundAction2 model and adds no fields of its own.
 */
data class UpdateBackgroundAction(val model: UpdateBackgroundAction2) : ModelAction
