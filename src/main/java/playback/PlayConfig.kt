/*
 * Mutable playback state: time and duration in microseconds, selection, play and ready flags.
 */
package playback

data class PlayConfig(
    var playTimeUs: Long = 0,
    var durationUs: Long = 0,
    var isPlaying: Boolean = false,
    var selectResId: String? = null,
    var isReady: Boolean = false,
)
