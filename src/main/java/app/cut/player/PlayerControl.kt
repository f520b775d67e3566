/*
 * Contract for playback held to a time range: setting the range, one listener, start, pause,
 * toggle and seeking.
 */
package app.cut.player

import com.tencent.videocut.template.TimeRange

interface PlayerControl {
    // 传入时间范围
    fun setTimeRange(timeRange: TimeRange)

    // 时间范围
    fun getTimeRange(): TimeRange?

    // 设置状态监听器
    fun setListener(listener: PlayerProgressListener?)

    // 开始播放
    fun start()

    // 暂停播放
    fun pause()

    // 切换播放状态 播放/暂停
    fun togglePlayback()

    // 进度跳转
    fun seekTo(position: Long, seekFrame: Boolean = true)
}
