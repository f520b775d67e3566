/*
 * A data-class Action and ToastProvider wrapping only a list of audio models.
 */
package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action
import com.tencent.videocut.model.AudioModel

data class ChangeRecordVolumeAction(val audios: List<AudioModel>) : Action, ToastProvider
