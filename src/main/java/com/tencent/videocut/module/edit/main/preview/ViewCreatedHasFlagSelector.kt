/*
 * Projects EditState to the previewState.isActive Boolean and returns it as stored.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object ViewCreatedHasFlagSelector : (EditState) -> Boolean {
    override fun invoke(it: EditState): Boolean {
        return it.previewState.isActive
    }
}
