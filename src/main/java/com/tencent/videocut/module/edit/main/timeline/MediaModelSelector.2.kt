package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState
import com.tencent.videocut.model.MediaModel

/**
 * Whole media model of the edit state, not a copy made here.
 */
internal object MediaModelSelector : (EditState) -> MediaModel {
    override fun invoke(it: EditState): MediaModel = it.mediaModel
}
