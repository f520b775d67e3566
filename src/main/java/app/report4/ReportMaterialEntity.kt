/*
 * Report form of a material, serialized by Gson under the keys tabid, sub_tabid and id.
 */
package app.report4

import com.google.gson.annotations.SerializedName

data class ReportMaterialEntity(
    @SerializedName("tabid") val tabId: String,
    @SerializedName("sub_tabid") val subTabId: String,
    @SerializedName("id") val id: String
)
