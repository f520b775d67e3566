package app.ratio.switchmap

import com.google.gson.annotations.SerializedName

/**
 * TtsInfo 上报数据实体
 */
data class TtsReportData(
    @SerializedName("tts_from") val ttsFrom: String,
    @SerializedName("id") val id: String
)
