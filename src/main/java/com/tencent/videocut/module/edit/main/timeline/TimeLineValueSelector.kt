/*
 * Selector for the timeline's current time as stored in the timeline state.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

object TimeLineValueSelector : Function1<EditState, Long> {
    override fun invoke(it: EditState): Long {
        return it.timeLineState.currentTime
    }
}
