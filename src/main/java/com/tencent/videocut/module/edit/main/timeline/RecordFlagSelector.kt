/*
 * Selector reading from the edit state whether recording is in progress.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

object RecordFlagSelector : Function1<EditState, Boolean> {
    override fun invoke(it: EditState): Boolean {
        return it.recordState.isRecording
    }
}
