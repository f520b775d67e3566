/*
 * Raw HTTP request body holding text and tone entries under TtsReq and a client address under
 * ClientIP.
 */
package app.tts.model

import app.net.callback.RawHttpRequestBody
import com.google.gson.annotations.SerializedName

data class TtsRequestModel(
    @SerializedName("TtsReq") val ttsReqList: List<TtsTextRequestData>,
    @SerializedName("ClientIP") val clientIp: String
) : RawHttpRequestBody
