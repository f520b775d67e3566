/*
 * Reports whether the user guide is marked shown in the detail-fragment state.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

object GuideShownFilter : (EditState) -> Boolean {
    override fun invoke(state: EditState) = state.detailFragmentState.userGuideState.isShown
}
