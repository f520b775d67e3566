/*
 * Reads previewState.isPlaying; unlike most similar selectors here, this object is public.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

object PlayIconClickedIsPlayingSelector : (EditState) -> Boolean {
    override fun invoke(it: EditState): Boolean {
        return it.previewState.isPlaying
    }
}
