/*
 * Audio action carrying a target audio id and the new speed to apply.
 */
package app.edit.action3

data class ChangeAudioSpeedAction(
    val audioId: String,
    val speed: Float
) : AudioAction
