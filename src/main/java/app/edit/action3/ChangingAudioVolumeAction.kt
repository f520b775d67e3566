/*
 * Audio action carrying a volume value for the audio with audioId.
 */
package app.edit.action3

data class ChangingAudioVolumeAction(
    val audioId: String,
    val volume: Float
) : AudioAction
