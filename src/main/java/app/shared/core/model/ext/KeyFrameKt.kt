package app.shared.core.model.ext

import com.tencent.videocut.model.KeyFrame

/**
 * The key frame's time on the timeline relative to its clip: the clip-source [KeyFrame.time] played
 * at [speed] (the inverse of KeyFrameOpsRule.getKeyFrameTime, which multiplies by the speed).
 */
fun KeyFrame.getKeyFrameTime(speed: Float): Long = if (speed > 0f) (time / speed).toLong() else time
