/*
 * Reads previewState.isPlaying, with the same result as GenCtrlViewPlayingSelector and
 * PlayingSelector.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object GenCtrlViewIsPlayingSelector : (EditState) -> Boolean {
    override fun invoke(state: EditState): Boolean {
        return state.previewState.isPlaying
    }
}
