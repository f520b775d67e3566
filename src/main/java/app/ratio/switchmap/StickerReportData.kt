package app.ratio.switchmap

import com.google.gson.annotations.SerializedName

/**
 * StickerModel 上报数据实体
 */
data class StickerReportData(
    @SerializedName("tabid") val tabId: String,
    @SerializedName("id") val id: String
)
