package com.tencent.tavcut.timeline.widget.videotrack

/**
 * One item of a video track: where it starts on the timeline (us), the key its frames are cached
 * under, and its [TrackRange].
 */
data class VideoTrackModel(
    val startTime: Long = 0L,
    val cacheKey: String = "",
    val trackRange: TrackRange = TrackRange()
)
