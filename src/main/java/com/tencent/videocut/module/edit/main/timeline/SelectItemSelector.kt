/*
 * Returns the timeline's selected item, a star-projected SelectItem that may be null, from the
 * edit state.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState
import app.edit.action3.SelectItem

object SelectItemSelector : (EditState) -> SelectItem<*>? {
    override fun invoke(state: EditState): SelectItem<*>? {
        return state.timeLineState.selectedItem
    }
}
