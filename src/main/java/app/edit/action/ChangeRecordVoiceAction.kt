package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action
import com.tencent.videocut.model.AudioModel

/**
 * audios is a nullable var, so it may be null or replaced after creation.
 */
data class ChangeRecordVoiceAction(var audios: List<AudioModel>?) : Action, ToastProvider
