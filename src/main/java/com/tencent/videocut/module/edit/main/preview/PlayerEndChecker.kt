/*
 * Checks whether preview playback lies within the last 6666 ms (200 * 100 / 3 after integer
 * division) of its end. seekStartTimeIfNeed turns that check into a restart time, and
 * isNearPlayerEnd applies the same window to two given times.
 */
package com.tencent.videocut.module.edit.main.preview

import com.tencent.tavcut.render.player.IPlayer

/**
 * 计算播放器播放到尾部时seek的开始时间
 *
 * @param previewViewModel 预览交互ViewModel
 * @param moviePlayer 播放器
 */
fun seekStartTimeIfNeed(
    previewViewModel: PreviewViewModel,
    moviePlayer: IPlayer,
): Long {
    val playTimeRange = previewViewModel.select { it.previewState.playTimeRange }
    val endTime = playTimeRange?.let { it.startTime + it.duration } ?: moviePlayer.getDuration()
    var startTime = -1L
    // E.g. range start 1000, duration 10000: end 11000, so positions above 4334 return 1000; with
    // no range the restart is 0, and -1 means no seek.
    val isPlayingEnd = moviePlayer.getCurrentPosition() > (endTime - isNearEndMillisecond)

    if (isPlayingEnd) {
        startTime = playTimeRange?.startTime ?: 0
    }

    return startTime
}

/**
 * 是否处于播放结束
 * @param currentTimeMillisecond 当前播放的时间
 * @param endTimeMillisecond 结束播放的时间
 */
fun isNearPlayerEnd(currentTimeMillisecond: Long, endTimeMillisecond: Long) =
    endTimeMillisecond - currentTimeMillisecond <= isNearEndMillisecond

// 预览接近播放结束的毫秒数
private const val isNearEndMillisecond = 200 * 100 / 3
