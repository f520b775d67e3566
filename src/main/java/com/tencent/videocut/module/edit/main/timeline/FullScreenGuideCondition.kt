/*
 * True exactly when the preview state says it is full screen.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

internal object FullScreenGuideCondition : (EditState) -> Boolean {
    override fun invoke(it: EditState): Boolean = it.previewState.isFullScreen
}
