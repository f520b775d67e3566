/*
 * Projects EditState to the recording flag held in recordState.isRecording.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object FixPlayDurationRecordingSelector : (EditState) -> Boolean {
    override fun invoke(it: EditState): Boolean {
        return it.recordState.isRecording
    }
}
