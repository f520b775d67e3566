/*
 * Picks a background path from a BackgroundResPack for a canvas ratio. listAvailableRatios
 * collects, in a fixed order from 1:2 to 2.35:1, the ratio values whose path is not blank.
 * resolveBackgroundPath finds the nearest one with SizeUtils.findNearestIndex, and
 * pickBackgroundPath maps that value back to its path field.
 */
package app.ratio

import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import com.tencent.videocut.model.BackgroundResPack
import com.tencent.videocut.model.RatioType

import app.render.SizeUtils

/**
 * 根据比例选择背景路径：将当前比例映射到最接近的可用比例。
 */
object RatioResolver {
    /**
     * 获取比例（不处理原比例的情况）
     * @param type 比例类型
     * @return 比例值
     */
    fun getRatioValue(type: RatioType): Float {
        return RatioTypeEnum.fromRatioType(type).ratioValue
    }

    /**
     * 列举背景路径非空白的可用比例值。
     */
    fun listAvailableRatios(pack: BackgroundResPack): List<Float> {
        return buildList {
            // The order of these checks sets the list order and so the index that findNearestIndex
            // returns. Blank paths are left out, so a ratio with no background can't be chosen.
            if (pack.ratio1to2.isNotBlank()) add(RatioTypeEnum.R1_2.ratioValue)
            if (pack.ratio9to16.isNotBlank()) add(RatioTypeEnum.R9_16.ratioValue)
            if (pack.ratio3to4.isNotBlank()) add(RatioTypeEnum.R3_4.ratioValue)
            if (pack.ratio1to1.isNotBlank()) add(RatioTypeEnum.R1_1.ratioValue)
            if (pack.ratio4to3.isNotBlank()) add(RatioTypeEnum.R4_3.ratioValue)
            if (pack.ratio16to9.isNotBlank()) add(RatioTypeEnum.R16_9.ratioValue)
            if (pack.ratio235to100.isNotBlank()) add(RatioTypeEnum.R235_100.ratioValue)
        }
    }

    /**
     * 根据画布比例选择最接近的可用背景路径，找不到时返回 null。
     *
     * @param canvasRatio 画布比例值
     * @param pack 路径包
     * @return 命中的背景路径，若无可用比例则返回 null
     */
    fun resolveBackgroundPath(canvasRatio: Float, pack: BackgroundResPack): String? {
        val sorted = listAvailableRatios(pack)
        // With no usable path there is nothing to compare, so findNearestIndex is never given an
        // empty list.
        if (sorted.isEmpty()) return null

        val index = SizeUtils.findNearestIndex(canvasRatio, sorted)
        // The ratio value is passed on rather than the index, so pickBackgroundPath finds the path
        // again by matching that value.
        val span = sorted[index]
        return pickBackgroundPath(span, pack)
    }

    /**
     * 根据比例值返回对应背景路径，未匹配时返回 16:9 的路径。
     *
     * @param targetRatio 比例值
     * @param pack 路径包
     * @return 命中的背景路径
     */
    private fun pickBackgroundPath(
        targetRatio: Float,
        pack: BackgroundResPack,
    ): String = when (targetRatio) {
        // Exact Float matching works because targetRatio comes from listAvailableRatios, which
        // holds these same ratioValue constants.
        RatioTypeEnum.R1_2.ratioValue -> pack.ratio1to2
        RatioTypeEnum.R9_16.ratioValue -> pack.ratio9to16
        RatioTypeEnum.R3_4.ratioValue -> pack.ratio3to4
        RatioTypeEnum.R1_1.ratioValue -> pack.ratio1to1
        RatioTypeEnum.R4_3.ratioValue -> pack.ratio4to3
        RatioTypeEnum.R16_9.ratioValue -> pack.ratio16to9
        RatioTypeEnum.R235_100.ratioValue -> pack.ratio235to100
        else -> pack.ratio16to9
    }
}
