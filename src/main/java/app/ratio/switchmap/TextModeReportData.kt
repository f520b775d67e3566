package app.ratio.switchmap

import com.google.gson.annotations.SerializedName

/**
 * StickerModel 文字模式上报数据实体
 */
data class TextModeReportData(
    @SerializedName("tabid") val tabId: String,
    @SerializedName("id") val id: String
)
