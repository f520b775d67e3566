/*
 * Bundles three strings: a uuid, a voice material id and a path.
 */
package app.edit.action3

data class ApplyAudioEffectAction(
    val uuid: String,
    val voiceMaterialId: String,
    val path: String
) : Action
