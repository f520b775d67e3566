/*
 * Computes the key frame in effect at a given time by linear blending of the nearest stored frames
 * on either side. evaluate finds those neighbours in one pass over the frames. It then blends
 * transform, mask transform, radius and feather through interpolateTransform and lerp.
 * interpolateTransform reduces each rotation to within one turn before blending. Times outside the
 * stored range take the earliest or latest frame unchanged.
 */
package app.clip.convert

import app.mask.SizeCalculator
import com.tencent.videocut.model.KeyFrame
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.PointF
import com.tencent.videocut.model.Transform
import kotlin.math.abs

/**
 * Interpolates the key frame at [time] from the nearest frames before and after it.
 * Outside the key frame range the first or last frame is reused.
 */
fun KeyFrameModel.evaluate(time: Long?, absScale: Boolean = false): KeyFrame? {
    // The result is null when there are no frames or no time, so callers must handle null.
    if (frames.isEmpty() || time == null) {
        return null
    }
    // before and after hold the closest frame times at or below and at or above time, and an index
    // of -1 means none was found; min and max track the earliest and latest frames for the
    // clamping cases.
    var before = Long.MIN_VALUE
    var after = Long.MAX_VALUE
    var beforeIndex = -1
    var afterIndex = -1
    var minIndex = 0
    var maxIndex = 0
    var minTime = Long.MAX_VALUE
    var maxTime = Long.MIN_VALUE
    frames.forEachIndexed { index, keyFrame ->
        if (keyFrame.time in before..time) {
            before = keyFrame.time
            beforeIndex = index
        }
        if (keyFrame.time in time..after) {
            after = keyFrame.time
            afterIndex = index
        }
        if (keyFrame.time < minTime) {
            minTime = keyFrame.time
            minIndex = index
        }
        if (keyFrame.time > maxTime) {
            maxTime = keyFrame.time
            maxIndex = index
        }
    }
    // With frames at 200 and 400, time 100 finds no earlier frame and copies the 200 frame, time
    // 500 copies the 400 frame, and time 200 copies that frame directly; each copy carries the
    // requested time.
    return if (beforeIndex < 0) {
        frames[minIndex].copy(time = time)
    } else if (afterIndex < 0) {
        frames[maxIndex].copy(time = time)
    } else if (beforeIndex == afterIndex) {
        // Reaching this branch means an exact match, which also keeps the division below from
        // dividing by zero.
        frames[beforeIndex].copy(time = time)
    } else {
        // With before 100, after 300 and time 150, progress is (150-100)/(300-100) = 0.25, and it
        // stays within 0..1 here.
        val progress = (time - before).toFloat() / (after - before)
        // Missing transforms fall back to defaults, so a side without one still blends.
        val startTransform = frames[beforeIndex].transform ?: Transform()
        val endTransform = frames[afterIndex].transform ?: Transform()
        val startMaskTransform = frames[beforeIndex].maskTransform
            ?: SizeCalculator.createDefaultTransform()
        val endMaskTransform = frames[afterIndex].maskTransform
            ?: SizeCalculator.createDefaultTransform()
        val maskRadiusStart = frames[beforeIndex].maskRadius
        val maskRadiusEnd = frames[afterIndex].maskRadius
        val featherStart = frames[beforeIndex].maskFeather
        val featherEnd = frames[afterIndex].maskFeather
        KeyFrame(
            time = time,
            transform = interpolateTransform(startTransform, endTransform, progress, absScale),
            maskTransform = interpolateTransform(
                startMaskTransform,
                endMaskTransform,
                progress,
                absScale
            ),
            maskRadius = lerp(maskRadiusStart, maskRadiusEnd, progress),
            maskFeather = lerp(featherStart, featherEnd, progress)
        )
    }
}

/**
 * Blends each field separately at progress, while renderSize is not blended but taken from start.
 */
fun interpolateTransform(
    start: Transform,
    end: Transform,
    progress: Float,
    absScale: Boolean
): Transform {
    val startAnchor = start.anchorPoint ?: PointF()
    val endAnchor = end.anchorPoint ?: PointF()
    // For 370 to 90 at progress 0.5, the result is 10 + (90-10)*0.5 = 50.
    val rotate = start.rotate.normalizeRotation() + (end.rotate.normalizeRotation() - start.rotate.normalizeRotation()) * progress
    return Transform(
        rotate = rotate,
        scale = if (absScale) {
            abs(start.scale) + (abs(end.scale) - abs(start.scale)) * progress
        } else {
            start.scale + (end.scale - start.scale) * progress
        },
        anchorPoint = PointF(
            startAnchor.x + (endAnchor.x - startAnchor.x) * progress,
            startAnchor.y + (endAnchor.y - startAnchor.y) * progress
        ),
        renderSize = start.renderSize,
        scaleX = if (absScale) {
            abs(start.scaleX) + (abs(end.scaleX) - abs(start.scaleX)) * progress
        } else {
            start.scaleX + (end.scaleX - start.scaleX) * progress
        },
        scaleY = if (absScale) {
            abs(start.scaleY) + (abs(end.scaleY) - abs(start.scaleY)) * progress
        } else {
            start.scaleY + (end.scaleY - start.scaleY) * progress
        }
    )
}

// A rotation of a full turn or more in either direction is reduced to its remainder within a turn.
fun Float.normalizeRotation(): Float {
    // Kotlin's % keeps the sign of the dividend, so 450 becomes 90, -370 becomes -10 and exactly
    // 360 becomes 0.
    return if (this <= -360f || this >= 360f) this % 360f else this
}

/**
 * Progress 0 returns start and 1 returns end, and 2 to 6 at 0.25 gives 3.
 */
fun lerp(start: Float, end: Float, progress: Float): Float {
    return start + (end - start) * progress
}

fun KeyFrameModel.toKeyFrameTime(time: Long, progress: Float): Long {
    // The result is truncated toward zero, so time 1000 at progress 0.3335 gives 333.
    return (time * progress).toLong()
}
