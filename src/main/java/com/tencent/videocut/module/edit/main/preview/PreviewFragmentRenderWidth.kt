/*
 * Returns the render width from the mediaModel's background model, or null if backgroundModel or
 * renderSize is null.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object PreviewFragmentRenderWidth: Function1<EditState, Float?> {
    override fun invoke(it: EditState) = it.mediaModel.backgroundModel?.renderSize?.width

}
