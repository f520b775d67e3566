/*
 * Returns the current wall-clock time in milliseconds on a timeline update, and the given time for
 * any other action.
 */
package app.edit.clip2

import app.edit.action.UpdateTimelineAction
import app.edit.core2.Action

object TimestampReducer {
    fun reduce(action: Action, time: Long): Long {
        return when (action) {
            is UpdateTimelineAction -> {
                // 时间轴数据发生更新
                System.currentTimeMillis()
            }
            else -> time
        }
    }
}
