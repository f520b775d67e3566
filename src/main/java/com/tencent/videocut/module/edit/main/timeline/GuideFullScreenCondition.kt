/*
 * Gives the same result as FullScreenGuideCondition for every state, reading
 * previewState.isFullScreen.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

internal object GuideFullScreenCondition : (EditState) -> Boolean {
    override fun invoke(it: EditState): Boolean = it.previewState.isFullScreen
}
