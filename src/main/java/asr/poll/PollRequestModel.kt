package asr.poll

import app.net.callback.RawHttpRequestBody
import com.google.gson.annotations.SerializedName

/**
 * 轮询请求类
 */
data class PollRequestModel(
    @SerializedName("VoiceID") val voiceId: String = ""
) : RawHttpRequestBody
