/*
 * Records microphone PCM on a single background thread and hands each frame both to a callback and
 * to AacAudioEncoder. start submits the loop. stop clears the volatile flag, so the loop ends
 * after its current read. The loop then sends an empty end-of-stream frame to flush the encoder,
 * releases the recorder and encoder, and calls finishedCallback on the worker thread. Timestamps
 * come from the total bytes read, not from the clock.
 */
package app.edit.common.record

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.record.AudioRecordTask
import app.util.TimeUtil2
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AudioRecordImpl(
    private val config: AudioRecordTask.AudioConfig2,
    private val extraDataCallback: (AudioRecordTask.AudioData) -> Unit,
    private val finishedCallback: () -> Unit
) : AudioRecordTask.Recorder {

    private val aacEncoder = AacAudioEncoder(config)
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Same minimum-times-two size that AacAudioEncoder computes for its own buffer.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(
        config.sampleRateInHz, config.channelConfig, config.audioFormat
    ) * 2
    private val audioRecord = AudioRecord(
        MediaRecorder.AudioSource.MIC, config.sampleRateInHz, config.channelConfig,
        config.audioFormat, bufferSize
    )

    @Volatile
    private var recording = true

    private val recordRunnable = Runnable {
        recordLoop()
    }

    private fun recordLoop() {
        audioRecord.startRecording()
        aacEncoder.startEncoder()

        var totalBytes = 0L
        while (recording) {
            // A new buffer each pass keeps the frame given to extraDataCallback from being
            // overwritten by the next read.
            val buffer = ByteBuffer.allocateDirect(bufferSize).order(ByteOrder.LITTLE_ENDIAN)
            val readSize = audioRecord.read(buffer, bufferSize)
            // Uses the bytes read before this frame, so the first frame is stamped 0.
            val frameTime = computeTimestamp(totalBytes)
            val data = AudioRecordTask.AudioData(buffer, readSize, frameTime, false)
            totalBytes += readSize
            extraDataCallback.invoke(data)
            aacEncoder.encode(data)
        }
        val emp = ByteBuffer.allocateDirect(0)
        // An end-of-stream frame with no data; encode keeps draining until the codec emits end of
        // stream.
        aacEncoder.encode(AudioRecordTask.AudioData(emp, 0, -1L, true))

        release()
        finishedCallback.invoke()
    }

    private fun bytesPerSample(): Int {
        // Any format other than 16-bit PCM counts as one byte per sample.
        return if (config.audioFormat == AudioFormat.ENCODING_PCM_16BIT) 2 else 1
    }

    fun getChannelCount(): Int {
        return if (config.channelConfig == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
    }

    /**
     * 根据已读取的字节数计算时间戳
     */
    private fun computeTimestamp(totalBytes: Long): Long {
        // Example: stereo 16-bit at 44100 Hz gives 176400 bytes per second, so 88200 bytes gives
        // 0.5 before TimeUtil2.millisToMicrosF converts it.
        val bytePerSecond = getChannelCount() * bytesPerSample().toFloat() * config.sampleRateInHz
        val second = totalBytes / bytePerSecond
        return TimeUtil2.millisToMicrosF(second).toLong()
    }

    fun release() {
        // stop is only called on an initialized recorder, but release always runs.
        if (audioRecord.state == AudioRecord.STATE_INITIALIZED) {
            try {
                audioRecord.stop()
            } catch (e: IllegalStateException) {
                Logger.d.b("AudioRecordImpl", "release audioRecord error: ${e.message}")
            }
        }
        audioRecord.release()
        aacEncoder.release()
    }

    override fun start() {
        executor.submit(recordRunnable)
    }

    override fun stop() {
        recording = false
        // shutdown lets the running loop finish; after it, the executor rejects any new submit
        // from start.
        executor.shutdown()
    }
}
