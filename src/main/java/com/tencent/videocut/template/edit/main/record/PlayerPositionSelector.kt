/*
 * Selector that reads the preview player's current progress value from the template edit state.
 */
package com.tencent.videocut.template.edit.main.record

import app.editor.state.TemplateEditState

internal object PlayerPositionSelector : (TemplateEditState) -> Long {
    override fun invoke(state: TemplateEditState): Long {
        return state.previewState.currentPlayerProgress
    }
}
