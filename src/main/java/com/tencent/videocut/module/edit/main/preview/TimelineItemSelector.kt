/*
 * Returns the timeline's selectedItem, a star-projected SelectItem that is null when the state
 * holds none.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState
import app.edit.action3.SelectItem

internal object TimelineItemSelector : (EditState) -> SelectItem<*>? {
    override fun invoke(it: EditState): SelectItem<*>? {
        return it.timeLineState.selectedItem
    }
}
