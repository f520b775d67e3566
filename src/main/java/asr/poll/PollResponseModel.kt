package asr.poll

import app.net.callback.RawHttpRequestBody
import asr.model.TextWithTs
import com.google.gson.annotations.SerializedName

/**
 * 轮询返回数据
 */
data class PollResponseModel(
    @SerializedName("Ret") val ret: Int = 0,
    @SerializedName("ErrMsg") val errMsg: String = "",
    @SerializedName("Texts") val texts: List<TextWithTs> = emptyList(),
    @SerializedName("Progress") val progress: Int = 0,
) : RawHttpRequestBody
