/*
 * Converts between audio duration and PCM byte counts using an AudioInfo's encoding, sample rate
 * and channel count, and maps the channel count to an output channel mask. audioByteSize and
 * audioFrameDuration are inverses of each other up to integer truncation.
 */
package com.tencent.tav.util

import android.media.AudioFormat
import com.tencent.tav.coremedia.CMTime
import com.tencent.tav.decoder.AudioInfo

object MediaUtils {
    const val AUDIO_CHANNEL_MONO = 1
    const val AUDIO_CHANNEL_STEREO = 2

    /**
     * duration: 音频时长
     */
    fun audioByteSize(duration: CMTime, audioInfo: AudioInfo): Long {
        // Bytes per sample for each supported PCM encoding; any other encoding throws.
        val encodingByteSize = when (audioInfo.pcmEncoding) {
            AudioFormat.ENCODING_PCM_8BIT -> {
                1
            }
            AudioFormat.ENCODING_PCM_16BIT -> {
                2
            }
            AudioFormat.ENCODING_PCM_FLOAT -> {
                4
            }
            else -> {
                throw IllegalStateException("unknown audio encoding format:${audioInfo}.encoding")
            }
        }
        //通过采样率和帧数算音频
        val sampleCount = CMTime.convertTimeScale(duration, audioInfo.sampleRate).value
        return sampleCount * encodingByteSize * audioInfo.channelCount
    }

    /**
     * byteSize: 音频数据大小
     */
    fun audioFrameDuration(byteSize: Long, audioInfo: AudioInfo): CMTime {
        val encodingByteSize = when (audioInfo.pcmEncoding) {
            AudioFormat.ENCODING_PCM_8BIT -> {
                1
            }
            AudioFormat.ENCODING_PCM_16BIT -> {
                2
            }
            AudioFormat.ENCODING_PCM_FLOAT -> {
                4
            }
            else -> {
                throw IllegalStateException("unknown audio encoding format:${audioInfo.pcmEncoding}")
            }
        }
        // Integer division drops a partial frame, e.g. 7 bytes of 16-bit stereo gives 7 / 2 / 2 =
        // 1 sample frame.
        return CMTime(byteSize / encodingByteSize / audioInfo.channelCount, audioInfo.sampleRate)
    }

    /**
     * Only mono and stereo are supported; other counts throw.
     */
    fun getAudioChannelConfig(audioInfo: AudioInfo): Int {
        return when (audioInfo.channelCount) {
            1 -> {
                AudioFormat.CHANNEL_OUT_MONO
            }
            2 -> {
                AudioFormat.CHANNEL_OUT_STEREO
            }
            else -> {
                throw IllegalStateException("unknown audio channel count:${audioInfo.channelCount}")
            }
        }
    }
}
