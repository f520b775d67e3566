package app.edit.action3

/**
 * Plain class, not data class: two instances are never equal.
 */
class NoopAction : ActionMarker
