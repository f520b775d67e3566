/*
 * Selector reporting whether the record state marks a recording as in progress.
 */
package com.tencent.videocut.template.edit.main.record

import app.editor.state.TemplateEditState

internal object IsRecordingSelector : (TemplateEditState) -> Boolean {
    override fun invoke(state: TemplateEditState): Boolean {
        return state.recordState.isRecording
    }
}
