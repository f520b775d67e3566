/*
 * True while the preview state reports that the player is playing.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

internal object IsPlayingCondition : (EditState) -> Boolean {
    override fun invoke(it: EditState): Boolean = it.previewState.isPlaying
}
