/*
 * Returns the edit state's menu state unchanged, giving the same result as MenuStateSelector.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState
import app.edit.state.MenuState

object WaveMenuStateSelector : (EditState) -> MenuState {

    override fun invoke(editState: EditState): MenuState = editState.menuState
}
