// Stand-in for the media SDK's waveform processor: turns PCM buffers into amplitude points (the
// peak of each window, 0..1), [perSecondSampleCnt] points a second.
package media.wave

import android.media.AudioFormat
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs

class WaveProcessor(
    sampleRateInHz: Int,
    private val channelCount: Int,
    private val audioFormat: Int,
    perSecondSampleCnt: Int,
) {
    private val framesPerPoint = (sampleRateInHz / perSecondSampleCnt.coerceAtLeast(1)).coerceAtLeast(1)
    private val points = mutableListOf<Float>()
    private var framesInWindow = 0
    private var windowPeak = 0f

    /** Adds the samples of [buffer] (from its position to its limit); returns all points so far. */
    fun process(buffer: ByteBuffer): List<Float> {
        val data = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN)
        val bytesPerSample = if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) 2 else 1
        val frameBytes = bytesPerSample * channelCount.coerceAtLeast(1)
        while (data.remaining() >= frameBytes) {
            var peak = 0f
            repeat(channelCount.coerceAtLeast(1)) {
                val sample = if (bytesPerSample == 2) data.short / 32768f else ((data.get().toInt() and 0xFF) - 128) / 128f
                peak = maxOf(peak, abs(sample))
            }
            windowPeak = maxOf(windowPeak, peak)
            if (++framesInWindow == framesPerPoint) {
                points += windowPeak
                framesInWindow = 0
                windowPeak = 0f
            }
        }
        return points.toList()
    }
}
