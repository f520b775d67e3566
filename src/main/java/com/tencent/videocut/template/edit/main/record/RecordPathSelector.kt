/*
 * Selector returning curRecordId from the record state of the template edit state.
 */
package com.tencent.videocut.template.edit.main.record

import app.editor.state.TemplateEditState

internal object RecordPathSelector : (TemplateEditState) -> String {
    override fun invoke(viewModel: TemplateEditState): String {
        return viewModel.recordState.curRecordId
    }
}
