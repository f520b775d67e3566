/*
 * Selector that reads the media model straight from the edit state, as the other media model
 * selectors do.
 */
package com.tencent.videocut.module.edit.main.timeline

import com.tencent.videocut.model.MediaModel
import app.edit.state.EditState

object ExtendMediaModelSelector : Function1<EditState, MediaModel> {
    override fun invoke(state: EditState): MediaModel {
        return state.mediaModel
    }
}
