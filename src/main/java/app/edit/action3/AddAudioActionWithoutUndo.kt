/*
 * Holds one AudioModel as an AudioAction; it supplies no toast text.
 */
package app.edit.action3

import com.tencent.videocut.model.AudioModel

data class AddAudioActionWithoutUndo(
    val audioModel: AudioModel,
) : AudioAction
