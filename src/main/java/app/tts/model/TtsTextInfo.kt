/*
 * Names one synthesis input, meaning which tone speaks which text.
 */
package app.tts.model

data class TtsTextInfo(val toneId: String, val text: String)
