package app.video.editor.render.convert

import com.tencent.videocut.model.KeyFrame
import com.tencent.videocut.model.KeyFrameModel

/** The frame's time on the timeline when its clip plays at speed [scale]. */
fun KeyFrame.toTime(scale: Float): Long = if (scale > 0f) (time / scale).toLong() else time

/** How long the key frames last on the timeline at speed [scale]: up to the latest frame. */
fun KeyFrameModel.toDuration(scale: Float): Long = frames.maxOfOrNull { it.toTime(scale) } ?: 0L
