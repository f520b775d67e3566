/*
 * Gson request body whose AudioData carries the base64 audio and whose Speaker carries the timbre
 * type.
 */
package video.timbre.model

import app.net.callback.RawHttpRequestBody
import com.google.gson.annotations.SerializedName

data class SynthesisReqModel(
    @SerializedName("AudioData")
    val audioData: String,
    @SerializedName("Speaker")
    val speaker: String

) : RawHttpRequestBody
