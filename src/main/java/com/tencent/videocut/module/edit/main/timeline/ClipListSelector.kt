/*
 * Selector that maps the edit state to the list of clip models held by its video track data.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.timeline.model.ClipModel
import app.edit.state.EditState

object ClipListSelector : Function1<EditState, List<ClipModel>> {
    override fun invoke(it: EditState): List<ClipModel> {
        return it.timeLineState.videoTrackData.videoTrackModelList
    }
}
