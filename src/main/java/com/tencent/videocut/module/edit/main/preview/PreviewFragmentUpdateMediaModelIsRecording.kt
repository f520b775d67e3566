/*
 * Singleton function that reports the isRecording flag of an EditState's recordState.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object PreviewFragmentUpdateMediaModelIsRecording : Function1<EditState, Boolean> {
    override fun invoke(it: EditState) = it.recordState.isRecording

}
