/*
 * Carries the audio model for an audio duration change action.
 */
package app.edit.action3

import com.tencent.videocut.model.AudioModel

data class ChangeAudioDurationAction(val audioModel: AudioModel) : Action
