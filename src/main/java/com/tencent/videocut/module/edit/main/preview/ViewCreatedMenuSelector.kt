/*
 * Projects EditState to its menuState and returns the whole MenuState object rather than a single
 * field.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState
import app.edit.state.MenuState

internal object ViewCreatedMenuSelector : (EditState) -> MenuState {
    override fun invoke(it: EditState): MenuState {
        return it.menuState
    }
}
