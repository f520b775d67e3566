/*
 * Carries a single StickerModel to be added, as an EditorAction.
 */
package app.edit.action2

import com.tencent.videocut.model.StickerModel

data class AddStickerAction(val stickerModel: StickerModel) : EditorAction
