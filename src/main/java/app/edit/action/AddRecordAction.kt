package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action
import com.tencent.videocut.model.AudioModel

/**
 * @Description 添加录音的Action
 */
data class AddRecordAction(val audioModel: AudioModel, val audios: MutableList<AudioModel>) : Action,
    ToastProvider
