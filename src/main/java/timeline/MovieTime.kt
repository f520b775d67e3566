/*
 * Time helpers in microseconds for a 30 fps project. An end within one frame counts as reached,
 * and resolveSeekStart uses this to restart from the range start once playback nears its end.
 */
package timeline

import com.tencent.tav.coremedia.CMTime
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.render.player.IPlayer

/** 当前工程的帧时长(按照30fps计算) */
val frameDurationUs = CMTime(1L, 30).timeUs

/**
 * 容错区间
 */
val tolerance = frameDurationUs

/**
 * 容差检测
 */
fun isWithinTolerance(start: Long, end: Long): Boolean {
    // Only the upper bound is checked, so a start after the end also passes; for example, 980,000
    // to 1,000,000 is 20,000, under one frame of about 33,333.
    return end - start <= tolerance
}

/**
 * 计算Seek拖动的起点，当[moviePlayer]的当前时间在终点（[range]为空时为播放器总时长）附近或之后时，
 * 返回[range]的起点（[range]为空时返回0），否则返回-1
 */
fun resolveSeekStart(range: TimeRange?, moviePlayer: IPlayer): Long {
    val rangeEndTimeUs = if (range == null) moviePlayer.getDuration() else range.startTime + range.duration
    val isWithinEndTolerance = isWithinTolerance(moviePlayer.getCurrentPosition(), rangeEndTimeUs)

    return if (isWithinEndTolerance) {
        range?.startTime ?: 0L
    } else {
        -1L
    }
}
