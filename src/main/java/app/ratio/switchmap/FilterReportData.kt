package app.ratio.switchmap

import com.google.gson.annotations.SerializedName

/**
 * LutFilterModel 上报数据实体
 */
data class FilterReportData(
    @SerializedName("tabid") val tabId: String,
    @SerializedName("id") val id: String,
    @SerializedName("value") val value: Float
)
