/*
 * Projects EditState to stickerState.resignWhenOutOfBounds, a Boolean that is read directly with
 * no computation.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object ResignOutOfBoundsSelector : (EditState) -> Boolean {
    override fun invoke(it: EditState): Boolean {
        return it.stickerState.resignWhenOutOfBounds
    }
}
