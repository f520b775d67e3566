/*
 * Selector for the template's record time range; yields null when the template or its extra info
 * is null.
 */
package com.tencent.videocut.template.edit.main.record

import app.editor.state.TemplateEditState
import com.tencent.videocut.template.TimeRange

internal object RecordTimeRangeSelector : (TemplateEditState) -> TimeRange? {
    override fun invoke(state: TemplateEditState): TimeRange? {
        return state.templateModel.template?.extraInfo?.recordTimeRange
    }
}
