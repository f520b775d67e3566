/*
 * Pairs a tone id and its text with the path of their audio.
 */
package app.tts.model

data class TtsAudioInfo(val ttsTextInfo: TtsTextInfo, val path: String)
