package ratio.icon

import com.tencent.videocut.base.edit.ratio.RatioTypeEnum

/**
 * 比例操作数据，保存原始比例值
 */
data class RatioOperateData(
    val ratio: RatioTypeEnum = RatioTypeEnum.ORIGINAL,
    val originRatioValue: Float = 1f,
)
