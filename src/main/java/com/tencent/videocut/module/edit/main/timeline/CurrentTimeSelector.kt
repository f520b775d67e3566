/*
 * Reads the player's current progress from the preview state, as a Long.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

internal object CurrentTimeSelector : (EditState) -> Long {
    override fun invoke(it: EditState): Long = it.previewState.currentPlayerProgress
}
