/*
 * Reads the timeline's child count straight from the edit state's timeline sub-state.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

object ChildCountSelector : (EditState) -> Int {
    override fun invoke(state: EditState): Int {
        return state.timeLineState.childCount
    }
}
