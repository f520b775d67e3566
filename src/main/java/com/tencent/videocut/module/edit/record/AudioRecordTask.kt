/*
 * Wraps a recorder so that starting it first runs a start callback, and build connects an
 * AudioRecorder to an optional Listener. Each data chunk from the recorder is passed on together
 * with the output path. The stop callback reads the duration of the output file and reports it
 * through onFinished. Because start invokes the callback before recorder.start, onConfigReady is
 * called before the recorder starts, with the channel count read from the recorder at that moment.
 */
package com.tencent.videocut.module.edit.record

import com.tencent.videocut.module.edit.audio.AudioRecorder
import com.tencent.videocut.utils.VideoUtils
import java.nio.ByteBuffer

class AudioRecordTask(
    private val recorder: Recorder,
    private val startCallback: () -> Unit
) {

    interface Listener {
        fun onConfigReady(config: AudioConfig)

        fun onAudioData(outputFilePath: String, data: AudioData)

        fun onFinished(outputFilePath: String, duration: Long)
    }

    companion object {

        fun build(outputFilePath: String, listener: Listener?): AudioRecordTask {
            val config = AudioConfig(outputFilePath = outputFilePath)
            val audioRecorder = AudioRecorder(
                config = config,
                dataCallback = {
                    listener?.onAudioData(outputFilePath, it)
                },
                stopCallback = {
                    val duration = VideoUtils.getDuration(outputFilePath)
                    listener?.onFinished(outputFilePath, duration)
                }
            )
            // The config passed to onConfigReady is a copy with only channelCount replaced; the
            // config given to the recorder keeps its default channel count.
            return AudioRecordTask(
                recorder = audioRecorder,
                startCallback = {
                    listener?.onConfigReady(
                        config.copy(channelCount = audioRecorder.getChannelCount())
                    )
                }
            )
        }
    }

    data class AudioConfig(
        val sampleRateInHz: Int = 44100,
        val channelConfig: Int = 12,
        val audioFormat: Int = 2,
        val channelCount: Int = 1,
        val outputFilePath: String
    )

    data class AudioData(
        val buffer: ByteBuffer,
        val size: Int,
        val frameTime: Long,
        val isEOS: Boolean
    )

    fun start() {
        startCallback.invoke()
        recorder.start()
    }

    fun stop() {
        recorder.stop()
    }

    interface Recorder {

        fun start()

        fun stop()
    }
}
