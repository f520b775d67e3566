package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action
import com.tencent.videocut.model.AudioModel

/**
 * 恢复录音
 *
 * @param [lastAudios] 之前的音频
 */
data class RevertRecordAction(
    val lastAudios: List<AudioModel>,
) : Action, ToastProvider
