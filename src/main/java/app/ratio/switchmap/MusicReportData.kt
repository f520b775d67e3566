package app.ratio.switchmap

import com.google.gson.annotations.SerializedName

/**
 * AudioModel 上报数据实体
 */
data class MusicReportData(
    @SerializedName("tabid") val tabId: String,
    @SerializedName("id") val id: String,
    @SerializedName("sub_tabid") val subTabId: String
)
