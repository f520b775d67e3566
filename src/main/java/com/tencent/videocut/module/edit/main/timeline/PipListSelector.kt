/*
 * Returns the media model's list of pip models from the edit state, unchanged.
 */
package com.tencent.videocut.module.edit.main.timeline

import com.tencent.videocut.model.PipModel

import app.edit.state.EditState

object PipListSelector : (EditState) -> List<PipModel> {
    override fun invoke(state: EditState): List<PipModel> {
        return state.mediaModel.pips
    }
}
