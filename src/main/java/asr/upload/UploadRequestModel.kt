package asr.upload

import app.net.callback.RawHttpRequestBody
import com.google.gson.annotations.SerializedName

 /**
  * 上传请求参数类
  */

 data class UploadRequestModel(
    @SerializedName("fmt") val fmt: String = "m4a",
    @SerializedName("AudioData") val audioData: String = "",
    @SerializedName("VoiceID") val voiceId: String = "",
    @SerializedName("Offset") val offset: Long = 0,
    @SerializedName("TotalLen") val totalLen: Long = 0,
) : RawHttpRequestBody
