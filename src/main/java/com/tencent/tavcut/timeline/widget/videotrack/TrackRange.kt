package com.tencent.tavcut.timeline.widget.videotrack

/**
 * Times (us) of one item on a video track: the selected part of its source, its full duration, the
 * duration and scroll start of the view that shows it, and the least visible duration and offset.
 */
data class TrackRange(
    val selectStartTime: Long = 0L,
    val selectEndTime: Long = 0L,
    val duration: Long = 0L,
    val viewTotalDuration: Long = 0L,
    val viewScrollStart: Long = 0L,
    val visibleMinDuration: Long = 0L,
    val visibleOffsetStart: Long = 0L
)
