/*
 * Selector giving the timeline state's selected item or null, the same value SelectedItemSelector
 * returns.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState
import app.edit.action3.SelectItem

object TimelineSelectItemSelector : Function1<EditState, SelectItem<*>?> {
    override fun invoke(it: EditState): SelectItem<*>? {
        return it.timeLineState.selectedItem
    }
}
