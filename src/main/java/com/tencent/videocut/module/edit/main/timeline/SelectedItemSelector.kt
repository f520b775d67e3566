/*
 * Selector for the timeline state's selected item, whatever its payload type, or null.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState
import app.edit.action3.SelectItem

object SelectedItemSelector : Function1<EditState, SelectItem<*>?> {
    override fun invoke(it: EditState): SelectItem<*>? {
        return it.timeLineState.selectedItem
    }
}
