/*
 * Projects EditState to the previewState.isLongClickEnabled flag and applies no further logic.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object LongClickEnabledSelector : (EditState) -> Boolean {
    override fun invoke(it: EditState): Boolean {
        return it.previewState.isLongClickEnabled
    }
}
