/*
 * Reads a media file with MediaExtractor and, while constructing, records the audio track's index,
 * format, duration in microseconds, sample rate and channel count. Each readSample call copies one
 * encoded sample into the caller's buffer, saves that sample's time and flags, and then advances.
 * When the file has several audio tracks, the last one scanned overwrites the earlier ones. If
 * setup throws, the extractor is released and the error is rethrown; otherwise the caller must
 * call release.
 */
package app.export.status

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaExtractor
import android.media.MediaFormat
import com.tencent.videocut.base.edit.extension.getIntegerOrDefault
import java.nio.ByteBuffer

class AudioExtractor(filePath: String) {

    private val extractor: MediaExtractor = MediaExtractor()

    /**
     * Stays 0 when no audio track is found, so reads then go to track 0.
     */
    private var audioTrackIndex = 0
    private var audioFormat: MediaFormat? = null

    var durationUs : Long = 0
        private set

    var sampleRate = 0
        private set

    private var channelCount = 0

    /**
     * Both hold the values of the last sample read successfully; a read at end of stream leaves
     * them unchanged.
     */
    var sampleTime:Long = 0
        private set
    var sampleFlags = 0
        private set

    init {
        try {
            extractor.setDataSource(filePath)
            val trackCount = extractor.trackCount
            for (i in 0 until trackCount) {
                val trackFormat = extractor.getTrackFormat(i)
                val mime = trackFormat.getString(MediaFormat.KEY_MIME)!!
                when {
                    mime.startsWith("video") -> {
                        trackFormat.getLong(MediaFormat.KEY_DURATION)
                    }
                    mime.startsWith("audio") -> {
                        audioTrackIndex = i
                        audioFormat = trackFormat
                        durationUs = trackFormat.getLong(MediaFormat.KEY_DURATION)
                        trackFormat.getIntegerOrDefault(
                            MediaFormat.KEY_BIT_RATE,
                            96000
                        )
                        sampleRate = trackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        channelCount =
                            trackFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    }
                }
            }
        } catch (e: Throwable) {
            // On this path the constructor never returns, so the caller has no instance to
            // release, and the release has to happen here.
            extractor.release()
            throw e
        }
    }

    fun getChannelCount(): Int {
        return channelCount
    }

    fun readSample(buffer: ByteBuffer): Int {
        return readSampleFromTrack(buffer, audioTrackIndex)
    }

    fun getAudioFormat(): MediaFormat? {
        return audioFormat
    }

    fun release() {
        extractor.release()
    }

    fun getBufferSize(): Int {
         // Only exactly 2 channels maps to stereo; any other count is treated as mono.
         val channelConfig = if (channelCount == 2) AudioFormat.CHANNEL_IN_STEREO else AudioFormat.CHANNEL_IN_MONO
         var bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig,
                             AudioFormat.ENCODING_PCM_16BIT) // 16位PCM的最小缓冲区大小

         // 按20ms一帧计算期望的缓冲区大小
         val frameDuration = 0.02
         val bitsPerSample = 16
         val numberChannels = 1
         // At 44100 Hz this is 44100 * 2 * 0.02 * 1 * 16 / 8 = 3528 bytes.
         val expectedSize: Int = (sampleRate  * 2 *
                 frameDuration * numberChannels * bitsPerSample / 8).toInt()

         if (bufferSize < expectedSize) {
             bufferSize = expectedSize
         }
         // The larger of the platform minimum and the expected size is doubled, so 3528 becomes
         // 7056.
         bufferSize *= 2
         // 原始PCM数据的缓冲区大小有上限
         return if (audioFormat?.getString(MediaFormat.KEY_MIME) == MediaFormat.MIMETYPE_AUDIO_RAW) {
             bufferSize.coerceAtMost(102400)
         }else {
             bufferSize
         }
    }


    fun seekTo(time: Long) {
        extractor.seekTo(time, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
    }

    /**
     * Clears the buffer and reads into it from offset 0. A negative size, such as at end of
     * stream, is returned as is, without advancing.
     */
    fun readSampleFromTrack(buffer: ByteBuffer, track: Int): Int {
        buffer.clear()
        extractor.selectTrack(track)

        val sampleSize = extractor.readSampleData(buffer, 0)
        if (sampleSize < 0) {
            return sampleSize
        }
        sampleTime = extractor.sampleTime
        sampleFlags = extractor.sampleFlags
        extractor.advance()
        return sampleSize
    }
    companion object {


    }
}
