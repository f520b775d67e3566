/*
 * Selector that hands back the media model held by the edit state, without transforming it.
 */
package com.tencent.videocut.module.edit.main.timeline

import com.tencent.videocut.model.MediaModel
import app.edit.state.EditState

object EditorMediaModelSelector : Function1<EditState, MediaModel> {
    override fun invoke(editState: EditState): MediaModel {
        return editState.mediaModel
    }
}
