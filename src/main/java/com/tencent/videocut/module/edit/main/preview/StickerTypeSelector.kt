/*
 * Returns the StickerModel.Type stored in stickerState; the return type is non-null, so a type
 * value is always present.
 */
package com.tencent.videocut.module.edit.main.preview

import com.tencent.videocut.model.StickerModel
import app.edit.state.EditState

internal object StickerTypeSelector : (EditState) -> StickerModel.Type {
    override fun invoke(it: EditState): StickerModel.Type {
        return it.stickerState.type
    }
}
