/*
 * Reports whether the preview is currently playing, read from the preview state.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

object TimeChangePlayingSelector : (EditState) -> Boolean {
    override fun invoke(state: EditState): Boolean {
        return state.previewState.isPlaying
    }
}
