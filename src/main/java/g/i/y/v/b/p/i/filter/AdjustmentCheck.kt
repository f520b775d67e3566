/*
 * Decides whether a filter needs the second colour-adjustment ability by comparing four of its
 * colour values with reference values from the range data.
 */
package g.i.y.v.b.p.i.filter

import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.render.filter.AdjustFilterConstant
import com.tencent.videocut.render.filter.AdjustTypeEnum

/**
 * 检查是否包含色彩调节v2需要的属性，如果包含，就要提前说明支持adjustmentv2
 */
fun FilterModel.needsAdjustmentV2(): Boolean {
    val color = color ?: return false
    val rangeData = AdjustFilterConstant.adjustParamsRangeData
    // Any single difference returns true; highlightShadow is compared with the clarity entry.
    return color.highlightShadow != rangeData.getValue(AdjustTypeEnum.CLARITY).value
            || color.vibrance != rangeData.getValue(AdjustTypeEnum.VIBRANCE).value
            || color.vignetting != rangeData.getValue(AdjustTypeEnum.VIGNETTE).value
            || color.grainSmudge != rangeData.getValue(AdjustTypeEnum.GRAIN).value
}
