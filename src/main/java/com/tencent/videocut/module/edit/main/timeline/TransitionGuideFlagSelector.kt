/*
 * Selector for the guide state's transition guide flag, taken directly from the edit state.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

object TransitionGuideFlagSelector : Function1<EditState, Boolean> {
    override fun invoke(it: EditState): Boolean {
        return it.guideState.transitionGuideFlag
    }
}
