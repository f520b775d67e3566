/*
 * Carries the new fade-in duration for the audio item with this id.
 */
package app.edit.action3

data class ChangeAudioFadeInVolumeAction(
    val audioId: String,
    val fadeInDuration: Long
) : Action
