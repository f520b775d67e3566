package asr.model

import com.google.gson.annotations.SerializedName

/**
 * 识别结果数据类
 */
data class TextWithTs(
    @SerializedName("StartTimeStamp") val startTimeStamp: Int = 0,
    @SerializedName("StopTimeStamp") val stopTimeStamp: Int = 0,
    @SerializedName("Text") val text: String = "",
)
