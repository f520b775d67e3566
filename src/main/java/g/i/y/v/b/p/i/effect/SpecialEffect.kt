/*
 * Converts a special effect model into a template visual effect item by wrapping a basic effect
 * info built from its material id, time range and timeline index.
 */
package g.i.y.v.b.p.i.effect

import com.tencent.videocut.model.SpecialEffectModel
import com.tencent.videocut.template.BasicEffectInfo
import com.tencent.videocut.template.TimeRange
import com.tencent.videocut.template.VisualEffectItem

/**
 * 特效转换成视觉特效
 *
 */
fun SpecialEffectModel.toVisualEffectItem(): VisualEffectItem {
    return VisualEffectItem(toBasicEffectInfo())
}

fun SpecialEffectModel.toBasicEffectInfo(): BasicEffectInfo {
    return BasicEffectInfo(
        materialId,
        toTimeRange(),
        timeLineIndex
    )
}

fun SpecialEffectModel.toTimeRange(): TimeRange {
    return TimeRange(startTimeUs, durationUs)
}
