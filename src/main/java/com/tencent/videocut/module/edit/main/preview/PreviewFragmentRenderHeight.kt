/*
 * Returns the render height from the mediaModel's background model, or null when backgroundModel
 * or renderSize is null.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object PreviewFragmentRenderHeight: Function1<EditState, Float?> {
    override operator fun invoke(it: EditState) = it.mediaModel.backgroundModel?.renderSize?.height

}
