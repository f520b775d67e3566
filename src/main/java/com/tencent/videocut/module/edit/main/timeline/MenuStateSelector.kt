/*
 * Returns the edit state's menu state as is, the whole menu sub-state at once.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState
import app.edit.state.MenuState

object MenuStateSelector : (EditState) -> MenuState {
    override fun invoke(state: EditState): MenuState {
        return state.menuState
    }
}
