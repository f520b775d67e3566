/*
 * Music paging state that serializes to JSON under the capitalized keys given by the annotations.
 */
package com.tencent.videocut.entity

import app.util.JsonUtils
import com.google.gson.annotations.SerializedName

data class MusicAttachInfo(
    @SerializedName("PageIndex")
    val pageIndex: Int,
    @SerializedName("PageNum")
    val pageNum: Int,
    @SerializedName("IsFinish")
    val isFinish: Int,
    @SerializedName("Position")
    val position: Int
) {
    fun toJsonString(): String {
        return JsonUtils.toJson(this)
    }
}
