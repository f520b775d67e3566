/*
 * Bundles one composed audio's id, path, duration, text and temporary audio ids.
 */
package app.edit.action3

data class CompostingAudiosAction(
        val audioId: String,
        val path: String,
        val duration: Long,
        val text: String,
        val tmpAudioIdList: List<String>
) : AudioAction
