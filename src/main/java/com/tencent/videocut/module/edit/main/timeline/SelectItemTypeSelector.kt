/*
 * Selector for the selected timeline item's type; null whenever no item is selected.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

object SelectItemTypeSelector : Function1<EditState, Int?> {
    override fun invoke(it: EditState): Int? {
        return it.timeLineState.selectedItem?.type
    }
}
