/*
 * Returns the same EditState reference it receives, exposing the full state without any
 * projection.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object OnChangedStateIdentity : (EditState) -> EditState {
    override fun invoke(it: EditState): EditState {
        return it
    }
}
