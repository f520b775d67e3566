/*
 * Carries the audio model that results once a recording finishes.
 */
package app.edit.action3

import com.tencent.videocut.model.AudioModel

data class AudioRecordFinishedAction(val audioModel: AudioModel) : AudioAction
