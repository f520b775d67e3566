package app.filter.adjust

import app.filter.model.AdjustFilterItem
import com.tencent.videocut.render.filter.AdjustFilterConstant
import kotlin.math.roundToInt

/**
 * 根据调节项数据转译成滤镜调节值
 */
fun AdjustFilterItem.toAdjustParams(): Float {
    // getValue throws if adjustType has no range entry. Intensity is rounded first, so 49.5
    // becomes 50. The ruler's origin is the item's minValue and its low end the item's
    // defaultValue (AdjustTabLayout.showItem).
    val range = AdjustFilterConstant.adjustParamsRangeData.getValue(adjustType)
    return range.toAdjustValue(intensity.roundToInt(), defaultValue = minValue, minValue = defaultValue, maxValue = maxValue)
}
