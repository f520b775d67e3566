/*
 * A data-class EditorAction and ToastProvider holding two StickerModel lists, newStickers and
 * allStickers, which equals compares element by element.
 */
package app.edit.action

import app.edit.action2.EditorAction
import app.edit.action2.ToastProvider
import com.tencent.videocut.model.StickerModel

data class RecordCaptionAddStickerAction(
    // 变动或者新增的贴图，只计算音频时间区间内的
    val newStickers: List<StickerModel>,
    // 所有的贴图
    val allStickers: List<StickerModel>
) : EditorAction, ToastProvider
