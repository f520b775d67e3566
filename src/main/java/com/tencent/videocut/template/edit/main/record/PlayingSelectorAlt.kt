/*
 * Selector reporting whether the preview state marks playback as running; its parameter is edit
 * state.
 */
package com.tencent.videocut.template.edit.main.record

import app.editor.state.TemplateEditState

internal object PlayingSelectorAlt : (TemplateEditState) -> Boolean {
    override fun invoke(viewModel: TemplateEditState): Boolean {
        return viewModel.previewState.isPlaying
    }
}
