/*
 * Identifies a sticker, the index to replace, the new content string and a StickerModel.Type, as
 * an EditorAction.
 */
package app.edit.action2

import com.tencent.videocut.model.StickerModel

data class UpdateTextStickerAction(
    val stickerId: String,
    val replaceIndex: Int,
    val content: String,
    val type: StickerModel.Type
) : EditorAction
