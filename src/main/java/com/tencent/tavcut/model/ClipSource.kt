package com.tencent.tavcut.model

import app.render.crop.CropData
import com.tencent.tavcut.composition.model.component.Rect

/**
 * One media file placed on the main track: which file, which part of it ([startTime], [duration]
 * in microseconds of the source) and how it plays ([speed], [volume]).
 */
data class ClipSource(
    val uuid: String = "",
    val path: String = "",
    val type: ClipType = ClipType.VIDEO,
    val duration: Long = 0L,
    val speed: Float = 1f,
    val volume: Float = 1f,
    val startTime: Long = 0L,
    val orgPath: String = "",
    /** Volume points along the clip (fades). */
    val transition: List<Float> = emptyList(),
    val transformList: List<Float> = emptyList(),
    val rect: Rect? = null,
    /** The cropped part of the picture; null when uncropped. */
    val cropData: CropData? = null
) {
    /** The clip's length on the composition: the source part played at [speed]. */
    val playDuration: Long
        get() = if (speed > 0f) (duration / speed).toLong() else duration

    enum class ClipType { VIDEO, PHOTO, AUDIO }
}
