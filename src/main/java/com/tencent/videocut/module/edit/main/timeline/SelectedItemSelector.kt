package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState
import app.shared.editor.module.main.state.timeline.TimelineSelectItem

/**
 * Same value as TimelineSelectItemSelector; null means no selection.
 */
object SelectedItemSelector : Function1<EditState, TimelineSelectItem<*>?> {
    override fun invoke(it: EditState): TimelineSelectItem<*>? {
        return it.timeLineState.selectItem
    }
}
