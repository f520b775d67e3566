/*
 * Selector reading from the edit state whether preview is playing.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

object PreviewFlagSelector : Function1<EditState, Boolean> {
    override fun invoke(it: EditState): Boolean {
        return it.previewState.isPlaying
    }
}
