/*
 * Wraps a list of StickerModel instances in an EditorAction that compares by value as a data
 * class.
 */
package app.edit.action2

import com.tencent.videocut.model.StickerModel

data class UpdateTextStickerStyleAction(val stickers: List<StickerModel>) : EditorAction
