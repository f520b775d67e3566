/*
 * Builds a template TransitionItem from a transition model that carries only its material id and a
 * time range. The range sets only the duration, so its start takes the TimeRange default.
 */
package app.template.feature.transition

import com.tencent.videocut.model.TransitionModel
import com.tencent.videocut.template.BasicEffectInfo
import com.tencent.videocut.template.TimeRange
import com.tencent.videocut.template.TransitionItem

fun TransitionModel.covertToTransitionItem(): TransitionItem {
    return TransitionItem(basicEffectInfo = this.getBasicEffectInfo())
}

fun TransitionModel.getBasicEffectInfo(): BasicEffectInfo {
    return BasicEffectInfo(timeRange = getTimeRange(), materialID = materialId)
}

fun TransitionModel.getTimeRange(): TimeRange {
    return TimeRange(duration = duration)
}
