/*
 * Returns the very EditState instance it is given, unchanged; MaskPanelStateIdentityTwo behaves
 * identically.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object MaskPanelStateIdentityOne : (EditState) -> EditState {
    override fun invoke(state: EditState): EditState {
        return state
    }
}
