/*
 * Writes one audio track to an MP4 file at outputFilePath, choosing a strategy from the input
 * format. AAC input goes to FlushMuxer, which copies compressed samples straight into a MediaMuxer
 * track. Any other format goes to EncodeMuxer, which decodes each sample to PCM with a MediaCodec
 * (skipped for raw PCM) and feeds it to an AacAudioEncoder. Callers must call start before
 * writeSample and finish last, since the delegate is created in start.
 */
package com.tencent.videocut.base.edit.timbre.codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import app.edit.common.record.AacAudioEncoder
import app.export.status.AudioExtractor
import com.tencent.videocut.base.edit.record.AudioRecordTask
import java.nio.ByteBuffer

internal class AacMuxer(private val outputFilePath: String) {
    /**
     * Assigned in start, so writeSample or finish before start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var codecMuxer: Muxer

    fun start(extractor: AudioExtractor, audioFormat: MediaFormat) {
        codecMuxer = createMuxer(audioFormat)
        codecMuxer.start(extractor, audioFormat)
    }

    fun writeSample(byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
        codecMuxer.writeSample(byteBuf, bufferInfo)
    }

    fun finish() {
        // The finally block makes release run even if stop throws, so the codec or muxer resources
        // are still freed.
        try {
            codecMuxer.stop()
        } finally {
            codecMuxer.release()
        }
    }

    /**
     * Only the exact AAC MIME type avoids re-encoding; audio/raw or any other compressed type goes
     * to EncodeMuxer.
     */
    private fun createMuxer(format: MediaFormat) = if (format.getString(MediaFormat.KEY_MIME) == MediaFormat.MIMETYPE_AUDIO_AAC) {
        FlushMuxer(outputFilePath)
    } else {
        EncodeMuxer(outputFilePath)
    }

    private interface Muxer {
        fun writeSample(byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)
        fun start(extractor: AudioExtractor, audioFormat: MediaFormat)
        fun stop()
        fun release()
    }

    private class FlushMuxer(private val path: String) : Muxer {
        /**
         * Created lazily on first access, which is the addTrack call in start.
         */
        private val mediaMuxer by lazy {
            MediaMuxer(
                path,
                MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
            )
        }
        private var trackIndex = 0

        override fun release() {
            mediaMuxer.release()
        }

        override fun stop() {
            mediaMuxer.stop()
        }

        override fun start(extractor: AudioExtractor, audioFormat: MediaFormat) {
            // The track must be added before MediaMuxer.start; its index is kept for every
            // writeSampleData call.
            trackIndex = mediaMuxer.addTrack(audioFormat)
            mediaMuxer.start()
        }

        override fun writeSample(byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
            mediaMuxer.writeSampleData(trackIndex, byteBuf, bufferInfo)
        }
    }

    private class EncodeMuxer(private val path: String) : Muxer {
        private lateinit var encodeMuxer: AacAudioEncoder
        private var decoder: MediaCodec? = null

        override fun start(extractor: AudioExtractor, audioFormat: MediaFormat) {
            // Raw PCM needs no decoding, so decoder stays null and writeSample passes samples
            // straight to the encoder.
            if (audioFormat.getString(MediaFormat.KEY_MIME) != MediaFormat.MIMETYPE_AUDIO_RAW) {
                createDecoder(audioFormat)
            }
            // Encoder sample rate and channel count come from the extractor, not from audioFormat.
            createEncoder(extractor)
        }

        override fun release() {
            decoder?.release()
            encodeMuxer.release()
        }

        /**
         * Only the decoder is stopped here; the encoder is released in release.
         */
        override fun stop() {
            decoder?.stop()
        }

        override fun writeSample(byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
            val data = if (decoder == null) {
                DataPkg(byteBuf, bufferInfo)
            } else {
                decode(byteBuf, bufferInfo)
            }
            // A null from decode (no input slot, no output within the wait, or a missing buffer)
            // aborts the write with an exception.
            if (data == null) {
                throw IllegalStateException("decode pcm error")
            } else {
                val byteBuf = data.byteBuf
                val bufferInfo = data.bufferInfo
                // Each sample goes to the encoder with its own size and timestamp; the trailing
                // flag is false for every sample written here.
                encodeMuxer.encode(AudioRecordTask.AudioData(byteBuf, bufferInfo.size, bufferInfo.presentationTimeUs, false))
            }
        }

        private fun decode(buffer: ByteBuffer, info: MediaCodec.BufferInfo): DataPkg? {
            // 取出解码器
            val codec = decoder ?: return null
            // 记录信息
            val pts: Long = info.presentationTimeUs
            val srcLength: Int = info.size

            var queued = false
            // The input sample is queued once, then output is polled; the loop repeats only for
            // negative output codes other than INFO_TRY_AGAIN_LATER, such as a format change, and
            // returns the first decoded buffer.
            while (true) {
                if (!queued) {
                    // 等待 10ms
                    val inputIndex = codec.dequeueInputBuffer(10000)
                    // A negative index means no input slot freed up within the wait.
                    if (inputIndex < 0) {
                        return null
                    }
                    val dstBuf = codec.getInputBuffer(inputIndex) ?: return null
                    dstBuf.clear()
                    // The limit is widened to the source capacity so put can copy all remaining
                    // bytes of buffer; the size declared to queueInputBuffer is info.size.
                    dstBuf.limit(buffer.capacity())
                    dstBuf.put(buffer)
                    codec.queueInputBuffer(inputIndex, 0, srcLength, pts, 0)
                    queued = true
                }

                val outInfo = MediaCodec.BufferInfo()
                val outIndex: Int =
                    codec.dequeueOutputBuffer(outInfo, 10000)
                if (outIndex >= 0) {
                    val outBuf = codec.getOutputBuffer(outIndex) ?: return null
                    // Copies out of the codec-owned buffer so it can be handed back to the decoder
                    // at once.
                    val outBytes = ByteArray(outInfo.size)
                    outBuf.get(outBytes)
                    outBuf.clear()
                    codec.releaseOutputBuffer(outIndex, false)
                    return DataPkg(toByteBuffer(outBytes), outInfo)
                }
                // No output within the 10 ms wait ends this sample with null, which writeSample
                // turns into an exception.
                if (outIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    return null
                }
                // 其他负值 (如输出格式变化) 时再次读取输出
            }
        }

        private fun createDecoder(format: MediaFormat) {
            decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)).apply {
                configure(format, null, null, 0)
                start()
            }
        }

        private fun createEncoder(extractor: AudioExtractor) {
            encodeMuxer = AacAudioEncoder(AudioRecordTask.AudioConfig2(
                sampleRateInHz = extractor.sampleRate,
                channelCount = extractor.getChannelCount(),
                outputFilePath = path
            )).apply {
                // Started immediately so encode can be called from the first writeSample.
                startEncoder()
            }
        }

        private fun toByteBuffer(bytes: ByteArray): ByteBuffer {
            val byteBufDstLength: Int = bytes.size
            // Heap buffer sized exactly to the decoded bytes.
            val byteBuf = ByteBuffer.allocate(byteBufDstLength)
            byteBuf.put(bytes)
            return byteBuf
        }

    }


    /**
     * Pairs a sample's bytes with its BufferInfo so the pass-through and decoded paths return the
     * same shape.
     */
    data class DataPkg(val byteBuf: ByteBuffer, val bufferInfo: MediaCodec.BufferInfo)
}
