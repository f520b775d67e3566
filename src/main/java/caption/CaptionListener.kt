/*
 * Callback through which caption items ask for a seek to a position.
 */
package caption

interface CaptionListener {
    fun onSeek(position: Long)
}
