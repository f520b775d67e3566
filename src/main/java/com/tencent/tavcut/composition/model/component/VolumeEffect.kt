package com.tencent.tavcut.composition.model.component

/**
 * A volume ramp on an audio: from [start] to [end] volume over [duration] microseconds, placed by
 * its offsets from the audio's start and end.
 */
data class VolumeEffect(
    @JvmField val startOffset: Long = 0L,
    @JvmField val endOffset: Long = 0L,
    @JvmField val start: Float = 0f,
    @JvmField val end: Float = 0f,
    @JvmField val duration: Long = 0L
)
