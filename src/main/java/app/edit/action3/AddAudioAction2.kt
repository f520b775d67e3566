package app.edit.action3

import com.tencent.videocut.model.AudioModel

/**
 * Adds an audio while a recording is running (AddAudioAction is used otherwise).
 */
data class AddAudioAction2(val audioModel: AudioModel) : AudioAction
