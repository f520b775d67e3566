/*
 * Selector for the video track's clip models; it returns the same list that ClipListSelector does.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.timeline.model.ClipModel
import app.edit.state.EditState

object TransitionVideosSelector : Function1<EditState, List<ClipModel>> {
    override fun invoke(it: EditState): List<ClipModel> {
        return it.timeLineState.videoTrackData.videoTrackModelList
    }
}
