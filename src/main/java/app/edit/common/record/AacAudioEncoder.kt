/*
 * Encodes raw PCM frames to AAC with a MediaCodec and writes the encoded samples into an MPEG-4
 * file through a MediaMuxer. The constructor configures both from the audio config, and
 * startEncoder must run before the first encode. Each encode call queues one frame through
 * queueInput, then loops over drainOutput. drainOutput adds the muxer track and starts the muxer
 * once the codec reports its output format. It then writes each non-config sample to that track.
 * release stops and frees the muxer first, then the codec.
 */
package app.edit.common.record

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.record.AudioRecordTask

/**
 * AAC编码器
 */
class AacAudioEncoder(private val config: AudioRecordTask.AudioConfig2) {

    /**
     * Twice the minimum AudioRecord buffer, e.g. a minimum of 3840 bytes gives 7680 here and a max
     * encoder input size of 30720.
     */
    private val bufferSize: Int
    private val codec: MediaCodec
    private val muxer: MediaMuxer
    /**
     * Shared between methods: drainOutput fills it, and encode reads its flags afterwards to
     * detect end of stream.
     */
    private val bufferInfo = MediaCodec.BufferInfo()
    /**
     * Stays 0 until drainOutput replaces it with the index returned by addTrack.
     */
    private var trackIndex = 0

    init {
        val minBufferSize = AudioRecord.getMinBufferSize(
            config.sampleRateInHz, config.channelConfig, config.audioFormat
        )
        bufferSize = minBufferSize * 2

        val encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        // The channel count is 2 only for CHANNEL_IN_STEREO; any other channel config is encoded
        // as mono.
        val encoderFormat = MediaFormat.createAudioFormat(
            MediaFormat.MIMETYPE_AUDIO_AAC, config.sampleRateInHz,
            if (config.channelConfig == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
        )
        encoderFormat.apply {
            setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC)
            setInteger(MediaFormat.KEY_SAMPLE_RATE, config.sampleRateInHz)
            setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
            setInteger(MediaFormat.KEY_BIT_RATE, 96 * 1000)
            setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, bufferSize * 4)
        }
        // Only configured here; the codec is not running until startEncoder calls start.
        encoder.configure(encoderFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)

        codec = encoder
        // The muxer is not started here, because addTrack needs the codec's output format, which
        // arrives later in drainOutput.
        muxer = MediaMuxer(config.outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    }

    /**
     * Queues one frame, then drains until drainOutput reports no ready output or end of stream.
     * After an end-of-stream frame it keeps draining until the codec outputs end of stream.
     * queueInput's result is not used, and output still in the codec is collected on later calls.
     */
    fun encode(audioData: AudioRecordTask.AudioData) {
        queueInput(audioData)
        var finished = false
        while (!finished) {
            // For a normal frame the loop ends as soon as drainOutput returns false. For an
            // end-of-stream frame it also needs the last filled bufferInfo to carry END_OF_STREAM,
            // because TRY_AGAIN_LATER leaves those flags unchanged.
            finished = !drainOutput() && (!audioData.isEos ||
                (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
        }
    }

    /**
     * 把输入放入队列新，FIFO
     *
     * return true 继续输入，false 停止输入EOS
     */
    fun queueInput(audioData: AudioRecordTask.AudioData): Boolean {
        var index = codec.dequeueInputBuffer(0)
        // With zero timeouts this spins, draining output so the codec can free an input buffer.
        while (index < 0) {
            drainOutput()
            index = codec.dequeueInputBuffer(0)
        }
        // With no buffer for the index, the frame is not queued and true is returned.
        val inputBuffer = codec.getInputBuffer(index) ?: return true
        inputBuffer.clear()
        inputBuffer.put(audioData.buffer)
        // The queued length is audioData.size, not the number of bytes copied.
        codec.queueInputBuffer(
            index, 0, audioData.size, audioData.frameTime,
            if (audioData.isEos) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
        )
        return !audioData.isEos
    }

    fun startEncoder() {
        codec.start()
    }

    /**
     * 从输出队列获取数据，输出数据
     *
     * @return false是结束流程
     */
    fun drainOutput(): Boolean {
        val index = codec.dequeueOutputBuffer(bufferInfo, 0L)
        if (index >= 0) {
            val outputBuffer = codec.getOutputBuffer(index)
            var shouldContinue = true
            if (outputBuffer != null) {
                shouldContinue = (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0
                // Codec-config buffers are not written, since the muxer gets that data from the
                // output format passed to addTrack.
                val hasData = (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0
                if (hasData && bufferInfo.size > 0) {
                    muxer.writeSampleData(trackIndex, outputBuffer, bufferInfo)
                }
            }
            // Every dequeued buffer goes back to the codec, whether or not it was written.
            codec.releaseOutputBuffer(index, false)
            return shouldContinue
        }
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            trackIndex = muxer.addTrack(codec.outputFormat)
            muxer.start()
        }
        // Returns true for a format change or other info codes, so encode keeps draining. It
        // returns false only when no output is ready.
        return index != MediaCodec.INFO_TRY_AGAIN_LATER
    }

    fun release() {
        try {
            // Throws IllegalStateException if the muxer never started; that is logged, and release
            // still runs in finally.
            muxer.stop()
        } catch (e: IllegalStateException) {
            Logger.d.b("AacAudioEncoder", "release muxer error: ${e.message}")
        } finally {
            muxer.release()
        }

        try {
            codec.stop()
        } catch (e: IllegalStateException) {
            Logger.d.b("AacAudioEncoder", "release encoder error: ${e.message}")
        } finally {
            codec.release()
        }
    }
}
