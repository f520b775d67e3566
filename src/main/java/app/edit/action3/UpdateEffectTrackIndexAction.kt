/*
 * Timeline action carrying a new trackIndex for the effect with id.
 */
package app.edit.action3

data class UpdateEffectTrackIndexAction(
    val id: String,
    val trackIndex: Int
) : TimelineAction
