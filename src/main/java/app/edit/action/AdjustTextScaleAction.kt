/*
 * Carries a mutable list of sticker models as an editor action.
 */
package app.edit.action

import app.edit.action2.EditorAction
import com.tencent.videocut.model.StickerModel

data class AdjustTextScaleAction(val newStickers: MutableList<StickerModel>) : EditorAction
