// Stand-in for the render SDK's PAG decoder: no PAG engine here, so a file with the PAG signature
// decodes to an effect of a nominal 500x500 size (its real size can't be read without the engine; callers
// divide by it) with no layers and duration 0; anything else to null. A stand-in file whose signature is
// followed by the effect as JSON (size, duration, text layers) decodes to what that JSON holds.
// Audio waves: a WAV file (PCM) is read into amplitude points by media.wave.WaveProcessor; other formats fail.
// Also hands out the video reverser and audio extractor stand-ins, and passes the stand-in player's
// session events (create, each frame's render begin and end, release) to the listeners added.
package tav

import app.common.sdk.monitor.SessionEventListener
import app.util.JsonUtils
import app.core.media.audio.wave.callback.WaveDataListener
import com.tencent.tavcut.performance.SessionEvent
import com.tencent.tavcut.model.PagEffectData
import media.wave.WaveProcessor
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import render.media.reverse.VideoReverser
import app.shared.media.processing.audio.extractor.AudioExtractor
import java.io.File

object PagDecoder {

    private const val NOMINAL_SIZE = 500

    fun getVideoReverser(): VideoReverser = VideoReverser()

    fun createAudioExtractor(): AudioExtractor = AudioExtractor()

    fun decode(path: String): PagEffectData? {
        val file = File(path)
        if (!file.isFile) return null
        val head = ByteArray(3)
        val read = file.inputStream().use { it.read(head) }
        if (read != 3 || String(head, Charsets.US_ASCII) != "PAG") return null
        val body = file.readText().substring(3).trim()
        val effect = body.takeIf { it.startsWith("{") }?.let { JsonUtils.fromJson(it, PagEffectData::class.java) }
            ?: PagEffectData()
        return effect.copy(
            filePath = file.absolutePath,
            width = effect.width.takeIf { it > 0 } ?: NOMINAL_SIZE,
            height = effect.height.takeIf { it > 0 } ?: NOMINAL_SIZE
        )
    }

    private val waveWorker = Executors.newSingleThreadExecutor { Thread(it, "wave-decoder").apply { isDaemon = true } }

    fun getInstance(): PagDecoder = this

    private val sessionListeners = CopyOnWriteArrayList<SessionEventListener>()

    fun addSessionEventListener(listener: SessionEventListener) {
        sessionListeners.addIfAbsent(listener)
    }

    fun notifySessionEvent(event: SessionEvent) {
        sessionListeners.forEach { it.onSessionEvent(event) }
    }

    fun createWaveProcessor(sampleRateInHz: Int, channelCount: Int, audioFormat: Int, perSecondSampleCnt: Int) =
        WaveProcessor(sampleRateInHz, channelCount, audioFormat, perSecondSampleCnt)

    /**
     * Reads the waveform of the WAV file at [path] off the caller's thread: the points so far after
     * every [gapDurationUs] of audio, then all of them.
     */
    fun decodeWave(path: String, perSecondSampleCnt: Int, gapDurationUs: Long, listener: WaveDataListener) {
        waveWorker.execute {
            val bytes = File(path).takeIf { it.isFile }?.readBytes()
            if (bytes == null || bytes.size < 44 || String(bytes, 0, 4, Charsets.US_ASCII) != "RIFF" ||
                String(bytes, 8, 4, Charsets.US_ASCII) != "WAVE"
            ) {
                listener.onError(ERROR_UNSUPPORTED, "not a readable WAV file: $path")
                return@execute
            }
            val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
            var channels = 1
            var sampleRate = 44100
            var bits = 16
            var pos = 12
            while (pos + 8 <= bytes.size) {
                val id = String(bytes, pos, 4, Charsets.US_ASCII)
                val size = buffer.getInt(pos + 4)
                if (id == "fmt ") {
                    channels = buffer.getShort(pos + 10).toInt()
                    sampleRate = buffer.getInt(pos + 12)
                    bits = buffer.getShort(pos + 22).toInt()
                } else if (id == "data") {
                    val processor = WaveProcessor(
                        sampleRate, channels,
                        if (bits == 16) android.media.AudioFormat.ENCODING_PCM_16BIT else android.media.AudioFormat.ENCODING_PCM_8BIT,
                        perSecondSampleCnt
                    )
                    val end = minOf(bytes.size, pos + 8 + size)
                    val gapBytes = (sampleRate * channels * (bits / 8) * gapDurationUs / 1_000_000L).toInt()
                        .coerceAtLeast(channels * (bits / 8))
                    var start = pos + 8
                    var points = emptyList<Float>()
                    while (start < end) {
                        val chunkEnd = minOf(end, start + gapBytes)
                        points = processor.process(ByteBuffer.wrap(bytes, start, chunkEnd - start))
                        listener.onWaveData(points)
                        start = chunkEnd
                    }
                    listener.onCaptureFinished(points)
                    return@execute
                }
                pos += 8 + size + (size and 1)
            }
            listener.onError(ERROR_UNSUPPORTED, "no audio data in $path")
        }
    }

    const val ERROR_UNSUPPORTED = -1
}
