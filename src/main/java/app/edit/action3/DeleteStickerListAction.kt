/*
 * Carries the list of sticker models to delete as one editor action.
 */
package app.edit.action3

import app.edit.action2.EditorAction
import com.tencent.videocut.model.StickerModel

data class DeleteStickerListAction(val stickerModel: List<StickerModel>) : EditorAction
