/*
 * Carries the new fade-out duration for the audio item with this id.
 */
package app.edit.action3

data class ChangeAudioFadeOutVolumeAction(
    val audioId: String,
    val fadeOutDuration: Long
) : Action
