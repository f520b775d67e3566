/*
 * Reads the timeline state's maxChildValue field from the edit state, unchanged.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

object MaxChildValueSelector : (EditState) -> Int {
    override fun invoke(state: EditState): Int {
        return state.timeLineState.maxChildValue
    }
}
