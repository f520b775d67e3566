package app.animation.json

import com.tencent.videocut.render.sticker.animation.InterpolationType

/**
 * One transform keyframe with its values worked out for a sticker: [time] in the clip's time unit.
 */
data class TransformAnimationData(
    val time: Long,
    val scaleX: Float,
    val scaleY: Float,
    val rotation: Float,
    val centerX: Float,
    val centerY: Float,
    val pivotX: Float,
    val pivotY: Float,
    val needCorrectCenter: Boolean,
    val interpolationType: InterpolationType,
    val interpolationValue: List<Float>
)
