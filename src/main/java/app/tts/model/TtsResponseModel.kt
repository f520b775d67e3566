/*
 * Shape of the reply, where Ret becomes errCode and TtsRsp holds the results per text. Every field
 * has a default.
 */
package app.tts.model

import com.google.gson.annotations.SerializedName

data class TtsResponseModel(
    @SerializedName("Ret")
    var errCode: Int = 0,

    @SerializedName("ErrMsg")
    var errMsg: String? = null,

    @SerializedName("TtsRsp")
    var ttsRepList: List<TtsTextResponseData>? = null
)
