/*
 * Wraps a recorder with a hook that runs before it starts. create builds a config for the output
 * path with default audio settings. It then wires the AudioRecordImpl callbacks to the Listener,
 * tagging each with that path. Starting reports the config, with the recorder's channel count, and
 * then starts recording. A null listener turns every report into a no-op.
 */
package com.tencent.videocut.base.edit.record

import android.media.AudioFormat
import app.edit.common.record.AudioRecordImpl
import com.tencent.videocut.utils.VideoUtils
import java.nio.ByteBuffer

class AudioRecordTask(
    private val recorder: Recorder,
    private val startCallback: () -> Unit,
) {
  fun startRecording() {
    // The listener gets onTaskPrepared before the recorder starts.
    startCallback()
    recorder.start()
  }

  fun stopRecording() {
    recorder.stop()
  }

  interface Listener {
    fun onTaskPrepared(config: AudioConfig2)

    /**
     * filePath 是输出路径, 和[build]的入参对应
     */
    fun onDurationReady(filePath: String, duration: Long)

    /**
     * filePath 是输出路径, 和[build]的入参对应
     */
    fun onAudioData(filePath: String, data: AudioData)
  }

  /**
   * Defaults are 44100 Hz, stereo input and 16-bit PCM; channelCount defaults to 1 and is
   * overwritten only in the copy reported by create.
   */
  data class AudioConfig2(
      val sampleRateInHz: Int = 44100,
      val channelConfig: Int = AudioFormat.CHANNEL_IN_STEREO,
      val audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT,
      val channelCount: Int = 1,
      val outputFilePath: String,
  )

  data class AudioData(
      val buffer: ByteBuffer,
      val size: Int,
      val frameTime: Long,
      val isEos: Boolean,
  )

  interface Recorder {
    fun start()
    fun stop()
  }

  companion object {
    /**
     *
     * @param outputFilePath: 输出路径
     */
    fun create(outputFilePath: String, listener: Listener?): AudioRecordTask {
      // Only the path is set; every audio setting uses the defaults.
      val config = AudioConfig2(outputFilePath = outputFilePath)

      val audioRecorder = AudioRecordImpl(
          config = config,
          extraDataCallback = { data: AudioData ->
            listener?.onAudioData(outputFilePath, data)
          },
          finishedCallback = {
            val duration = VideoUtils.getVideoDuration(outputFilePath)
            listener?.onDurationReady(outputFilePath, duration)
          }
      )

      return AudioRecordTask(
          recorder = audioRecorder,
          startCallback = {
            listener?.onTaskPrepared(config.copy(channelCount = audioRecorder.getChannelCount()))
          })
    }
  }
}
