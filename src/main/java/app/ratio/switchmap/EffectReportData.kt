package app.ratio.switchmap

import com.google.gson.annotations.SerializedName

/**
 * SpecialEffectModel 上报数据实体
 */
data class EffectReportData(
    @SerializedName("tabid") val tabId: String,
    @SerializedName("id") val id: String
)
