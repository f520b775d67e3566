/*
 * Maps EditState to itself by returning its argument, in the same way as OnChangedStateIdentity
 * and both MaskPanel identity selectors.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object ViewCreatedStateIdentity : (EditState) -> EditState {
    override fun invoke(it: EditState): EditState {
        return it
    }
}
