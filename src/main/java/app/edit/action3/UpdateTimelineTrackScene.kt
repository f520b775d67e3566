/*
 * Action here resolves to this package's interface, since none is imported.
 */
package app.edit.action3

data class UpdateTimelineTrackScene(val trackType: Int) : Action
