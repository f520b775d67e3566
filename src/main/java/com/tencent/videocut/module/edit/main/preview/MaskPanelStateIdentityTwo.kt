/*
 * Returns its EditState argument itself, matching MaskPanelStateIdentityOne and
 * OnChangedStateIdentity in behaviour.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object MaskPanelStateIdentityTwo : (EditState) -> EditState {
    override fun invoke(state: EditState): EditState {
        return state
    }
}
