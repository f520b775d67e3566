/*
 * Recording status held as an AppState; curRecordId stays empty and templateSticker null until
 * set.
 */
package app.editor.state

import app.edit.core2.AppState
import com.tencent.videocut.model.StickerModel

data class AudioRecordState(
    val isRecording: Boolean = false, // 是否正在录音
    val curRecordId: String = "", // 正在录音的音效id
    val templateSticker: StickerModel? = null // 录音模板贴纸
) : AppState
