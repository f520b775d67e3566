/*
 * One synthesis entry in a request, sent under the names ToneID and Text.
 */
package app.tts.model

import com.google.gson.annotations.SerializedName

data class TtsTextRequestData(
    @SerializedName("ToneID")
    val toneId: String,

    @SerializedName("Text")
    val text: String
)
