package app.video.cut.edit.main.state.action

import app.edit.action3.AudioAction
import com.tencent.videocut.model.AudioModel

/**
 * Takes an audio out of the project's audio list and adds it back with its overlaps resolved.
 */
data class RemoveAudioFromProjectAction(val audioModel: AudioModel) : AudioAction
