package app.core.media.audio.wave.callback

/**
 * Hears of an audio's waveform (one amplitude per sample point) while it is made: the points so far,
 * all points once done, or an error.
 */
interface WaveDataListener {
    fun onWaveData(data: List<Float>)

    fun onCaptureFinished(allData: List<Float>)

    fun onError(errCode: Int, errMsg: String)
}
