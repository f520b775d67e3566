package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

/**
 * Returns previewState.playerTotalTime as a Long, with no unit conversion.
 */
internal object GenCtrlViewDurationSelector : (EditState) -> Long {
    override fun invoke(it: EditState): Long {
        return it.previewState.playerTotalTime
    }
}
