/*
 * One result entry with text, audio and tone id, each nullable because the reply may omit it.
 */
package app.tts.model

import com.google.gson.annotations.SerializedName

data class TtsTextResponseData(
    @SerializedName("Text")
    var text: String? = null,

    @SerializedName("Audio")
    var audio: String? = null,

    @SerializedName("ToneID")
    var toneId: String? = null
)
