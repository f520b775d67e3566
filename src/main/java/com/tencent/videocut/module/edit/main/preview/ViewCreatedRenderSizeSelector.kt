/*
 * Returns the background's renderSize; the safe call yields null when mediaModel has no
 * backgroundModel.
 */
package com.tencent.videocut.module.edit.main.preview

import com.tencent.videocut.model.SizeF
import app.edit.state.EditState

internal object ViewCreatedRenderSizeSelector : (EditState) -> SizeF? {
    override fun invoke(it: EditState): SizeF? {
        return it.mediaModel.backgroundModel?.renderSize
    }
}
