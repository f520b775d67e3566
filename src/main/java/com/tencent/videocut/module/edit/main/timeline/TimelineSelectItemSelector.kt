package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState
import app.shared.editor.module.main.state.timeline.TimelineSelectItem

/**
 * Yields the current timeline selection, or null when nothing is selected.
 */
object TimelineSelectItemSelector : Function1<EditState, TimelineSelectItem<*>?> {
    override fun invoke(it: EditState): TimelineSelectItem<*>? {
        return it.timeLineState.selectItem
    }
}
