/*
 * Selector for the guide state's video guide flag, taken directly from the edit state.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

object VideoGuideFlagSelector : Function1<EditState, Boolean> {
    override fun invoke(it: EditState): Boolean {
        return it.guideState.videoGuideFlag
    }
}
