/*
 * Supplies the renderer with readers that turn a file path into video textures or fixed-size audio
 * frames. The video reader registers with the shared texture manager under its own string form,
 * bound to the EGL context current on the constructing thread, and looks textures up by
 * microsecond position. The audio reader decodes the file, passes each decoded chunk through a
 * mixer, and packs the bytes into frames of exactly frameSize bytes. Bytes that overflow one frame
 * wait in pendingBuffer for the next call, and seeking discards them.
 */
package com.tencent.tavcut.render.builder.light

import android.media.AudioFormat
import android.opengl.EGL14

import com.tencent.tav.coremedia.CMTime
import com.tencent.tav.decoder.AudioDecoder
import com.tencent.tav.decoder.AudioInfo
import com.tencent.tav.decoder.AudioMixer
import com.tencent.logger.Logger
import com.tencent.videocut.utils.VideoUtils

import media.editor.core.render.log.LogUtils
import media.editor.core.render.reader.texture.VideoTextureManager

import java.nio.ByteBuffer

import org.light.AudioFrame
import org.light.ClipSourceFactory
import org.light.bean.Texture

class TavClipSourceFactory : ClipSourceFactory {

    companion object {
        private const val TAG = "ExternalReader"
    }

    class TavVideoReader(private val path: String) : ClipSourceFactory.VideoReader {

        /**
         * Holds zeros until init fills it; first is used as width, second as height, third as
         * duration.
         */
        private var videoInfo = Triple(0, 0, 0L)

        init {
            videoInfo = VideoUtils.getVideoInfo(path)
            // The key "$this" must match the one passed to readSample and release; the reader uses
            // whatever EGL context is current on this thread.
            VideoTextureManager.instance.createReader("$this", path, width(), height(), EGL14.eglGetCurrentContext())
        }

        override fun width() = videoInfo.first

        override fun height() = videoInfo.second

        override fun duration() = videoInfo.third

        override fun readSample(positionUs: Long): Texture {
            return VideoTextureManager.instance.readTexture("$this", CMTime.fromUs(positionUs))
        }

        override fun release() {
            LogUtils.warn(TAG, "video.release $path")
            VideoTextureManager.instance.releaseReader("$this")
        }
    }

    class TavAudioReader(path: String) : ClipSourceFactory.AudioReader {

        private var decoder: AudioDecoder? = null
        private var pendingBuffer: ByteBuffer? = null
        private val durationUs by lazy { VideoUtils.getDurationUs(path) }
        private val audioInfo = AudioInfo(44100, 2, 2)
        //Sample数*单个sample所占字节数*channel数
        private val frameSize =
            LightRenderChainManager.audioSamplesPerFrame() * bytesPerSample(audioInfo.pcmEncoding) * audioInfo.channelCount
        /**
         * Its input format is updated from the decoder before each chunk is processed.
         */
        private val audioMixer = AudioMixer(audioInfo.sampleRate, audioInfo.channelCount)

        init {
            openDecoder(path)
        }

        private fun openDecoder(path: String) {
            decoder = AudioDecoder(path).apply {
                start(null)
            }
        }

        override fun duration() = durationUs

        /**
         * Always reports frameSize bytes; if decoding stops early, the unwritten tail keeps the
         * zeros that allocateDirect starts with.
         */
        override fun copyNextFrame(): AudioFrame {
            //两个变量用于解码器输出长度和预期输出长度并非一致时从Buffer取出多余尚未使用的部分作为当前含义SampleState的一组数据，直到当前含义SampleState消耗完毕后读取下一个SampleState
            val output = ByteBuffer.allocateDirect(frameSize)
            // Leftover bytes from the previous call are emitted before anything new is decoded.
            if (pendingBuffer != null) {
                val drain = pendingBuffer!!
                // Narrowing the limit copies exactly frameSize bytes and leaves the rest pending,
                // e.g. 6000 pending with frameSize 4096 copies 4096 and keeps 1904.
                if(drain.remaining() > frameSize){
                    val l = drain.limit()
                    drain.limit(drain.position() + frameSize)
                    output.put(drain)
                    drain.limit(l)
                }else{
                    output.put(drain)
                    pendingBuffer = null
                }
            }

            // Stops early on an invalid sample or when the decoder has no output buffer.
            while (output.position() < frameSize) {
                val cmSampleState = decoder?.readSample(CMTime.CMTimeZero) ?: throw IllegalStateException("decoder is null")
                if (cmSampleState.isInvalid) {
                    Logger.d(TAG, "frame isInvalid in copyNextFrame()")
                    break
                }
                decoder?.getAudioInfo()?.let {
                    audioMixer.setAudioInfo(it.sampleRate, it.channelCount, it.pcmEncoding)
                }

                decoder?.outputBuffer()?.let {
                    val byteBuffer = audioMixer.processBytes(it, 1.0f, 1.0f, 1.0f)
                    // Example: output at 3000, frameSize 4096, chunk of 2000 starting at position
                    // 0; the limit becomes 1096, those bytes fill the frame, and 904 go to
                    // pendingBuffer.
                    if(byteBuffer.remaining() + output.position() > frameSize){
                        val limit = byteBuffer.limit()
                        //将剩余空间填满
                        byteBuffer.limit(frameSize - output.position())
                        output.put(byteBuffer)
                        byteBuffer.limit(limit)
                        //将Buffer中剩余部分保存起来作为下一轮的buffer的数据
                        pendingBuffer = ByteBuffer.allocate(byteBuffer.remaining())
                        pendingBuffer?.put(byteBuffer)
                        // Flipping lets the next call read the saved bytes from the start.
                        pendingBuffer?.flip()
                    }else{
                        output.put(byteBuffer)
                    }
                } ?: break
            }

            return AudioFrame(
                0,
                frameSize,
                output
            )
        }

        override fun seek(timeUs: Long) {
            LogUtils.debug(TAG, "audio.seek:$timeUs")
            decoder?.seekTo(CMTime.fromUs(timeUs))
            // Dropping pending bytes keeps audio from before the seek out of the next frame.
            pendingBuffer = null
            audioMixer.release()
        }

        override fun release() {
            LogUtils.debug(TAG, "audio.release")
            decoder?.release()
            audioMixer.release()
        }

        /**
         * Runs while frameSize is initialised, so an unsupported encoding makes the constructor
         * throw.
         */
        private fun bytesPerSample(encoding: Int): Int {
            return when (encoding) {
                AudioFormat.ENCODING_PCM_16BIT -> 2
                AudioFormat.ENCODING_PCM_8BIT -> 1
                else -> {
                    throw IllegalStateException("unknown audio encoding format:${audioInfo.pcmEncoding}")
                }
            }
        }
    }

    override fun createVideoReader(path: String): ClipSourceFactory.VideoReader {
        Thread.currentThread().let {
            // The thread matters because the video reader binds to the EGL context of this thread.
            LogUtils.info(TAG, "createVideoReader() called with: path = $path, threadID = ${it.id}")

        }
        return TavVideoReader(path)
    }

    override fun createAudioReader(path: String): ClipSourceFactory.AudioReader {
        LogUtils.debug(TAG, "createAudioReader() called with: path = $path")
        return TavAudioReader(path)
    }

}
