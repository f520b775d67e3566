/*
 * Pairs a clip uuid with its ClipRange for MainTrackTimelineData.
 */
package app.align.timeline

import app.timeline.model.ClipRange

data class VideoTimeData(
    val uuid:String,
    val timeData: ClipRange,
)
