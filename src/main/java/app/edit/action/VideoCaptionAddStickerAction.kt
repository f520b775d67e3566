/*
 * A data-class EditorAction and ToastProvider holding three StickerModel lists; the generated
 * equals and copy cover all three.
 */
package app.edit.action

import app.edit.action2.EditorAction
import app.edit.action2.ToastProvider
import com.tencent.videocut.model.StickerModel

data class VideoCaptionAddStickerAction(
    // 改变的字幕
    val newStickers: List<StickerModel>,
    // 分割新增的贴图
    val splitExtraStickers: List<StickerModel>,
    // 所有的字幕
    val allStickers: List<StickerModel>
) : EditorAction, ToastProvider
