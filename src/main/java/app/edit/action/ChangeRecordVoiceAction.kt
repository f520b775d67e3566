package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action
import com.tencent.videocut.model.AudioModel

/**
 * audios is a var, so it may be replaced after creation.
 */
data class ChangeRecordVoiceAction(var audios: List<AudioModel>) : Action, ToastProvider
