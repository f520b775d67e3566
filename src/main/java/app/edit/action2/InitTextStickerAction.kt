/*
 * Wraps a single StickerModel in an EditorAction that compares by value as a data class.
 */
package app.edit.action2

import com.tencent.videocut.model.StickerModel

data class InitTextStickerAction(val stickerModel: StickerModel): EditorAction
