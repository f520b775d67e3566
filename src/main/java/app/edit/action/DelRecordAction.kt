package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.StickerModel

/**
 * 删除录音
 *
 * @param [stickers] 当前拼贴
 * @param [audios] 当前音频
 */
data class DelRecordAction(
    val stickers: List<StickerModel>,
    val audios: List<AudioModel>,
) : Action, ToastProvider
