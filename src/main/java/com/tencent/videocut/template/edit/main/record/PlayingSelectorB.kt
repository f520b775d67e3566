/*
 * Selector reporting whether the preview state marks playback as running in the template edit
 * state.
 */
package com.tencent.videocut.template.edit.main.record

import app.editor.state.TemplateEditState

internal object PlayingSelectorB : (TemplateEditState) -> Boolean {
    override fun invoke(state: TemplateEditState): Boolean {
        return state.previewState.isPlaying
    }
}
