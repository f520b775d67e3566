/*
 * Selector returning the pips list held by the template edit state's media model, unchanged.
 */
package com.tencent.videocut.template.edit.main.record

import app.editor.state.TemplateEditState
import com.tencent.videocut.model.PipModel

internal object PipsSelector : (TemplateEditState) -> List<PipModel> {
    override fun invoke(state: TemplateEditState): List<PipModel> {
        return state.mediaModel.pips
    }
}
