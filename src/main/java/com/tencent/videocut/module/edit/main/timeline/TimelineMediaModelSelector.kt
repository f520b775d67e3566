/*
 * Selector that returns the media model held by the edit state without change.
 */
package com.tencent.videocut.module.edit.main.timeline

import com.tencent.videocut.model.MediaModel
import app.edit.state.EditState

object TimelineMediaModelSelector : Function1<EditState, MediaModel> {
    override fun invoke(it: EditState): MediaModel {
        return it.mediaModel
    }
}
