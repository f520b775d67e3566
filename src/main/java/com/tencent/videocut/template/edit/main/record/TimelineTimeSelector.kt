/*
 * Selector reading the preview state's current player progress for use as the timeline time.
 */
package com.tencent.videocut.template.edit.main.record

import app.editor.state.TemplateEditState

internal object TimelineTimeSelector : (TemplateEditState) -> Long {
    override fun invoke(state: TemplateEditState): Long {
        return state.previewState.currentPlayerProgress
    }
}
