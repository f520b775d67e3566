/*
 * Exposes previewState.playTimeRange, which is nullable, so callers must handle the case where no
 * range is set.
 */
package com.tencent.videocut.module.edit.main.preview

import com.tencent.tavcut.composition.model.component.TimeRange
import app.edit.state.EditState

internal object PlayTimeRangeSelector : (EditState) -> TimeRange? {
    override fun invoke(it: EditState): TimeRange? {
        return it.previewState.playTimeRange
    }
}
