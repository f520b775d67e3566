/*
 * Action carrying the audio model whose recording duration changed.
 */
package app.edit.action3

import com.tencent.videocut.model.AudioModel

data class ChangeRecordDurationAction(
    val audioModel: AudioModel
) : AudioAction
