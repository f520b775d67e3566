/*
 * Action pairing an audio id with an integer track index.
 */
package app.edit.action3

import app.edit.core2.Action

data class UpdateAudioTrackIndexAction(
    val audioId: String,
    val trackIndex: Int
) : Action
