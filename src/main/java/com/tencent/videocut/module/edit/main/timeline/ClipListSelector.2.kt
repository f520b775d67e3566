package com.tencent.videocut.module.edit.main.timeline

import app.timeline.model.ClipModel

import app.edit.state.EditState

/**
 * Returns the clip state's clip list unfiltered, in its stored order.
 */
object ClipListSelector : (EditState) -> List<ClipModel> {
    override fun invoke(state: EditState): List<ClipModel> {
        return state.timeLineState.clipState.clips
    }
}
