/*
 * Selector for the guide state's selected item id, which may be null.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

object SelectItemIdSelector : Function1<EditState, String?> {
    override fun invoke(it: EditState): String? {
        return it.guideState.selectItemId
    }
}
