/*
 * Action carrying a pip id and the track index to set for it.
 */
package app.edit.action3

import app.edit.core2.Action

data class UpdatePipTrackIndexAction(val pipId: String, val trackIndex: Int) : Action
