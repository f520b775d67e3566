package app.edit.action3

/**
 * Marker action that carries no data.
 */
class DefaultAction : EmptyMarker
