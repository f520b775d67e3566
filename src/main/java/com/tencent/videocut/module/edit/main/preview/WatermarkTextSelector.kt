/*
 * Projects EditState to previewState.watermarkText, a non-null String that is returned as is.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object WatermarkTextSelector : (EditState) -> String {
    override fun invoke(it: EditState): String {
        return it.previewState.watermarkText
    }
}
