/*
 * Extension helpers give a PiP its timeline range, its keyframe parameters, and an inclusive check
 * of whether it covers a play time.
 */
package app.edit.pip

import app.clip.convert.getDuration
import app.clip.convert.endTime
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.Transform
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.template.TimeRange

fun PipModel.getTimeRange(): TimeRange {
    return TimeRange(startOffset, getDuration())
}

fun PipModel.toKeyFrameParams(): KeyFrameOpsRule.KeyFrameParams {
    // Without a media clip, the parameters hold only a null model; missing transforms fall back to
    // a default Transform, and mask radius and feather fall back to 0.
    val keyFrame = this.mediaClip?.keyFrame
    return mediaClip?.let {
        KeyFrameOpsRule.KeyFrameParams(
            model = keyFrame,
            transform = it.transform ?: Transform(),
            maskTransform = it.maskModel?.transform ?: Transform(),
            maskRadius = it.maskModel?.radius ?: 0f,
            maskFeather = it.maskModel?.feather ?: 0f
        )
    } ?: KeyFrameOpsRule.KeyFrameParams(null)
}


/**
 * 判断画中画在指定时间点是否处于激活状态（开始时间 ≤ playTime ≤ 结束时间）。
 *
 * @param model 画中画，为 null 时返回 false
 * @param playTime 时间轴位置
 * @return true 如果 playTime 在 [startOffset, 结束时间] 范围内
 */
fun isActiveAt(model: PipModel?, playTime: Long): Boolean {
    val self = model ?: return false
    // Both ends are inclusive, so a playTime equal to endTime counts as active.
    return self.startOffset <= playTime && self.endTime >= playTime
}
