package app.ratio.switchmap

import com.google.gson.annotations.SerializedName

/**
 * TransitionModel 上报数据实体
 */
data class TransformReportData(
    @SerializedName("tabid") val tabId: String,
    @SerializedName("id") val id: String
)
