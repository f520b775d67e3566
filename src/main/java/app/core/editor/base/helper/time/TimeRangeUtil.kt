package app.core.editor.base.helper.time

object TimeRangeUtil {

    /** Whether [position] has reached the end of a timeline [duration] long (both in microseconds). */
    fun isAtEnd(position: Long, duration: Long): Boolean = position >= duration
}
