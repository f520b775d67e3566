/*
 * Selector that returns the whole video track data from the timeline state, not just its clips.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.action2.VideoTrackData
import app.edit.state.EditState

object VideoTrackSelector : Function1<EditState, VideoTrackData> {
    override fun invoke(it: EditState): VideoTrackData {
        return it.timeLineState.videoTrackData
    }
}
