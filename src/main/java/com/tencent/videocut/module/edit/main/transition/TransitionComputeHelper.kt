/*
 * Keeps the transitions between neighbouring clips in step with a clip list. remapTransitions
 * drops transitions whose related clip is gone, moves each one to its clip's index and drops any
 * on the last clip. It then passes the result to updateTransitionsForClips, which walks each
 * adjacent clip pair and replaces that pair's transition with the copy from clampTransition.
 * clampTransition drops the transition if either clip is under 200000 long, and otherwise fits its
 * duration into the range from computeTransitionDurationRange.
 */
package com.tencent.videocut.module.edit.main.transition

import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.TransitionModel
import kotlin.math.min

fun computeTransitionDurationRange(leftClip: MediaClip?, rightClip: MediaClip?): Pair<Long, Long> {
    val minDuration = 100000L
    val leftDuration = leftClip?.resource?.scaleDuration ?: 0L
    val rightDuration = rightClip?.resource?.scaleDuration ?: 0L
    // The upper bound is half the shorter clip, e.g. clips of 3000000 and 800000 give 400000; a
    // missing clip counts as 0, which gives 0.
    val maxDuration =
        min(leftDuration, rightDuration) shr 1
    return minDuration to maxDuration.coerceAtMost(5000000L)
}

fun remapTransitions(
    transitions: List<TransitionModel>,
    videos: List<MediaClip>,
): List<TransitionModel> {
    val transitionsWithValidClip = transitions
        .filter { transition ->
            videos.any { video ->
                video.resource?.uuid == transition.relatedClipId
            }
        }
        .map { transition ->
            // 重新计算转场开始位置
            val newPosition = videos.indexOfFirst { it.resource?.uuid == transition.relatedClipId }
            transition.copy(position = newPosition)
        }
    // A transition sits between its clip and the next one, so the last clip cannot hold one.
    val filtered = transitionsWithValidClip.filter { it.position != videos.lastIndex }

    return updateTransitionsForClips(filtered, videos)
}

fun isClipLongEnough(clip: MediaClip?): Boolean {
    return (clip?.resource?.scaleDuration ?: 0L) >= 200000L
}

fun updateTransitionsForClips(
    transitions: List<TransitionModel>,
    videos: List<MediaClip>,
): List<TransitionModel> {
    val updatedTransitions = transitions.toMutableList()
    videos.zipWithNext().forEach { (leftClip, rightClip) ->
        val leftClipIndex = videos.indexOf(leftClip)
        val existingTransition = updatedTransitions.firstOrNull { it.position == leftClipIndex }
        // The transition is removed first so that the clamped copy replaces it, or so that it is
        // simply deleted when clamping returns null; replaced transitions move to the end of the
        // list.
        existingTransition?.let { updatedTransitions.remove(it) }

        val clampedTransition = clampTransition(existingTransition, leftClip, rightClip)
        clampedTransition?.let { updatedTransitions.add(it) }
    }
    return updatedTransitions
}

fun clampTransition(
    transition: TransitionModel?,
    leftClip: MediaClip?,
    rightClip: MediaClip?,
): TransitionModel? {
    if (transition == null) return null
    // 片段过短时不设置转场，且删除已有转场
    if (!isClipLongEnough(leftClip) || !isClipLongEnough(rightClip)) return null
    val duration = transition.duration
    val (minDuration, maxDuration) = computeTransitionDurationRange(leftClip, rightClip)
    val clampedDuration = duration.clampToRange(minDuration, maxDuration)
    // A result of 0 means the duration fell below the minimum, so the transition is dropped.
    return if (clampedDuration > 0) transition.copy(duration = clampedDuration) else null
}

fun Long.clampToRange(minValue: Long, maxValue: Long): Long {
    if (maxValue < minValue) return 0L

    return when {
        // Values below the minimum give 0 rather than the minimum, e.g. 80000 with min 100000
        // gives 0, while 700000 with max 400000 gives 400000.
        this < minValue -> 0L
        this > maxValue -> maxValue
        else -> this
    }
}
