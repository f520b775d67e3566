/*
 * Projects EditState to previewState.isPlaying, the same flag that GenCtrlViewIsPlayingSelector
 * reads.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object GenCtrlViewPlayingSelector : (EditState) -> Boolean {
    override fun invoke(it: EditState): Boolean {
        return it.previewState.isPlaying
    }
}
