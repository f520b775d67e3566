/*
 * Reports whether the user guide is shown, reading the same flag as GuideShownFilter.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

object ProcessUsrGuideFilter : (EditState) -> Boolean {
    override fun invoke(state: EditState) = state.detailFragmentState.userGuideState.isShown
}
