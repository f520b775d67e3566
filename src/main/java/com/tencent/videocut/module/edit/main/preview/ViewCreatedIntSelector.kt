/*
 * Returns previewState.mode as a raw Int, without mapping it to any named values.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object ViewCreatedIntSelector : (EditState) -> Int {
    override fun invoke(it: EditState): Int {
        return it.previewState.mode
    }
}
