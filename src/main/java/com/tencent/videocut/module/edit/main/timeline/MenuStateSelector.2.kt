package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState
import app.edit.state.MenuState

/**
 * Menu state taken directly from the edit state.
 */
internal object MenuStateSelector: (EditState) -> MenuState {
    override fun invoke(editState: EditState): MenuState = editState.menuState
}
