/*
 * True when the bottom detail panel in the edit state is marked as shown.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

internal object PanelShownCondition : (EditState) -> Boolean {
    override fun invoke(it: EditState): Boolean = it.detailFragmentState.bottom.isShow
}
