/*
 * Pair of source and reportSource strings, each optional with an empty default.
 */
package app.text.voice

data class VoiceSource(
    val source: String = "",
    val reportSource: String = ""
)
