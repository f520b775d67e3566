/*
 * Turns a MediaClip into what the key-frame rules work on: a KeyFrameParams built from its
 * transform and mask, with fallbacks for missing parts, and a TimeRange built from the clip's
 * range in the edit state.
 */
package keyframe.convert

import app.mask.SizeCalculator
import app.clip.convert.getResId
import app.edit.state.EditState
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.Transform
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.module.edit.quaverio.middleware.getClipTimeRange
import com.tencent.videocut.template.TimeRange

// 从 MediaClip 生成 KeyFrameParams
internal fun MediaClip.toKeyFrameParams(): KeyFrameOpsRule.KeyFrameParams {
    // A clip without a transform gets a fresh Transform(), so the params never carry a null
    // transform.
    val clipTransform = this.transform ?: Transform()
    // A missing maskModel, or a missing field on it, falls back to SizeCalculator's default
    // transform and to 0f radius and feather.
    val maskTransform = this.maskModel?.transform ?: SizeCalculator.createDefaultTransform()
    val maskExtra = this.maskModel?.radius ?: 0f
    val maskFeather = this.maskModel?.feather ?: 0f

    return KeyFrameOpsRule.KeyFrameParams(
        model = this.keyFrame,
        transform = clipTransform,
        maskTransform = maskTransform,
        maskRadius = maskExtra,
        maskFeather = maskFeather
    )
}

// 从 MediaClip 获取时间范围
internal fun MediaClip.getTimeRange(state: EditState?): TimeRange {
    val range = getClipTimeRange(state, this.getResId())
    return if (range != null) {
        // The second argument is the distance from the first value to the second, so the pair
        // (1000, 4000) gives TimeRange(1000, 3000).
        TimeRange(range.first, range.second - range.first)
    } else {
        // When no range is found for the clip's res id, the result is a default TimeRange().
        TimeRange()
    }
}
