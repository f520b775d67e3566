package app.playback.sync

import app.edit.state.EditState
import com.tencent.videocut.module.edit.quaverio.reducer.getPlayerProgressTime

object FrameTimeUtils {
    // 30fps 下一帧的时长（微秒）
    private const val FRAME_INTERVAL_30fps_US = 33333L

    /**
     * True once the timeline is at least one 30fps frame (33333 µs) ahead of the preview. A
     * timeline behind the preview returns false.
     */
    fun shouldUpdate(state: EditState): Boolean {
        val previewTimeUs = state.previewState.currentPlayerProgress
        val diff = getCurrentTime(state) - previewTimeUs
        return diff >= FRAME_INTERVAL_30fps_US
    }

    fun getCurrentTime(state: EditState): Long = getPlayerProgressTime()

    /**
     * Example: current 5000000, split 2000000, end 4000000 gives min(4000000, 3000000) = 3000000.
     * There is no lower bound.
     */
    fun clampTimeOffset(state: EditState, splitTimeUs: Long, endTimeUs: Long): Long {
        return endTimeUs.coerceAtMost(getCurrentTime(state) - splitTimeUs)
    }
}
