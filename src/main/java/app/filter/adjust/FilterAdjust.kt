package app.filter.adjust

import app.filter.model.AdjustFilterItem
import com.tencent.videocut.render.filter.AdjustFilterConstant
import kotlin.math.roundToInt

/**
 * 根据调节项数据转译成滤镜调节值
 */
fun AdjustFilterItem.toAdjustParams(): Float {
    // getValue throws if adjustType has no range entry. Intensity is rounded first, so 49.5
    // becomes 50.
    val range = AdjustFilterConstant.adjustParamsRangeData.getValue(adjustType)
    return range.toAdjustValue(intensity.roundToInt(), defaultValue, minValue, maxValue)
}
