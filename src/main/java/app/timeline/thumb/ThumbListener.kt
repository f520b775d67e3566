/*
 * Callbacks for range changes, seeks and clearing on a thumb timeline.
 */
package app.timeline.thumb

interface ThumbListener {
    // range发生变化
    fun onRangeChanged(startTime: Long, endTime: Long)

    fun onSeek(time: Long, isFromUser: Boolean)

    fun onClear()
}
