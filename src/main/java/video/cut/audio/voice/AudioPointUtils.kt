/*
 * Extensions deriving a point's id and shifting its source-audio time onto the timeline.
 */
package video.cut.audio.voice

import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.AudioPoint

/**
 * 点id
 */
fun AudioPoint.getPointId(): String {
    return type + index
}


fun AudioPoint.getTimeAfterSpeed(it: AudioModel): Long {
    // Offset from the selection start, divided by speed and truncated: timeUs 3,000,000,
    // selectStartTime 1,000,000, speed 2 gives 1,000,000.
    return ((timeUs - it.selectStartTime) / it.speed).toLong()
}

// 点的实际时间
fun AudioPoint.getPointRealTimeInTimeline(it: AudioModel): Long {
    val pointEffectTime = getTimeAfterSpeed(it)
    return pointEffectTime + it.startTimeInTimeline
}
