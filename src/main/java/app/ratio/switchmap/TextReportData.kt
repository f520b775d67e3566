package app.ratio.switchmap

import com.google.gson.annotations.SerializedName

/**
 * StickerModel 文字内容上报数据实体
 */
data class TextReportData(
    @SerializedName("font") val font: String,
    @SerializedName("style") val style: String,
    @SerializedName("color") val color: String,
    @SerializedName("ornamented") val ornamented: String,
    @SerializedName("content") val content: String
)
