package app.playback.sync

import app.edit.state.EditState

object FrameTimeUtils {
    // 30fps 下一帧的时长（微秒）
    private const val FRAME_INTERVAL_30fps_US = 33333L

    /**
     * True while the timeline's end is at least one 30fps frame (33333 µs) after the preview's
     * position; within the last frame, or past the end, it returns false.
     */
    fun shouldUpdate(state: EditState): Boolean {
        val previewTimeUs = state.previewState.currentPlayerProgress
        val diff = getCurrentTime(state) - previewTimeUs
        return diff >= FRAME_INTERVAL_30fps_US
    }

    fun getCurrentTime(state: EditState): Long = state.timeLineState.duration

    /**
     * Example: current 5000000, split 2000000, end 4000000 gives min(4000000, 3000000) = 3000000.
     * There is no lower bound.
     */
    fun clampTimeOffset(state: EditState, splitTimeUs: Long, endTimeUs: Long): Long {
        return endTimeUs.coerceAtMost(getCurrentTime(state) - splitTimeUs)
    }
}
