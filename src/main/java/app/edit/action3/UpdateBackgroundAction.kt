package app.edit.action3

/**
 * Wraps an UpdateBackgroundActionModel and adds no fields of its own.
 */
data class UpdateBackgroundAction(val model: UpdateBackgroundActionModel) : ModelAction
