/*
 * Selector that reads the audio list from the template edit state's media model and returns it as
 * is.
 */
package com.tencent.videocut.template.edit.main.record

import app.editor.state.TemplateEditState
import com.tencent.videocut.model.AudioModel

internal object AudiosSelector : (TemplateEditState) -> List<AudioModel> {
    override fun invoke(state: TemplateEditState): List<AudioModel> {
        return state.mediaModel.audios
    }
}
