/*
 * Projects EditState to previewState.isPlaying, giving exactly the result of
 * GenCtrlViewPlayingSelector.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object PlayingSelector : (EditState) -> Boolean {
    override fun invoke(it: EditState): Boolean {
        return it.previewState.isPlaying
    }
}
