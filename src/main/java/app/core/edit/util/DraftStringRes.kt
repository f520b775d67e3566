package app.core.edit.util

/** Maps a waveform amplitude to the share (0..1) of the half height that it is drawn with. */
object DraftStringRes {
    fun mapAmplitude(amplitude: Float): Float = amplitude.coerceIn(0f, 1f)
}
