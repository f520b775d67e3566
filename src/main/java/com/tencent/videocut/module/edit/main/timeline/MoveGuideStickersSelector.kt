/*
 * Returns the sticker list held by the edit state's media model, without filtering it.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState
import com.tencent.videocut.model.StickerModel

internal object MoveGuideStickersSelector : (EditState) -> List<StickerModel> {
    override fun invoke(it: EditState): List<StickerModel> = it.mediaModel.stickers
}
