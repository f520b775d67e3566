/*
 * Inclusive check: start 100 with duration 50 contains every time from 100 to 150.
 */
package app.media

import com.tencent.videocut.template.TimeRange

/**
 * 判断当前的时间是否包含在 TimeRange 内
 */
fun TimeRange.containsTime(time: Long): Boolean {
    val end = (start + duration)
    return start <= time && end >= time
}
