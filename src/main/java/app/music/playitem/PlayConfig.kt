/*
 * Mutable playback state: play time, duration, playing and ready flags, selected resource id.
 */
package app.music.playitem

data class PlayConfig(
    var playTimeUs: Long = 0L,
    var durationUs: Long = 0L,
    var isPlaying: Boolean = false,
    var selectResId: String? = null,
    var isReady: Boolean = false
)
