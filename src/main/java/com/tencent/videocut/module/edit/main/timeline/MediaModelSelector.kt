/*
 * Returns the whole media model held in the edit state, without narrowing it further.
 */
package com.tencent.videocut.module.edit.main.timeline

import com.tencent.videocut.model.MediaModel

import app.edit.state.EditState

object MediaModelSelector : (EditState) -> MediaModel {
    override fun invoke(state: EditState): MediaModel {
        return state.mediaModel
    }
}
