package com.tencent.videocut.module.edit.main.timeline

import app.shared.editor.data.timeline.model.TimelineModel
import app.edit.state.EditState

/**
 * Returns the whole timeline model, not only its video track.
 */
object VideoTrackSelector : Function1<EditState, TimelineModel> {
    override fun invoke(it: EditState): TimelineModel {
        return it.timeLineState.timelineModel
    }
}
