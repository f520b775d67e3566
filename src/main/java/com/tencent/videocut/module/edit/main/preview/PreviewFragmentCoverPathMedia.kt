/*
 * Singleton Function1 that extracts the mediaModel from an EditState; the state itself is not
 * modified.
 */
package com.tencent.videocut.module.edit.main.preview

import com.tencent.videocut.model.MediaModel
import app.edit.state.EditState

internal object PreviewFragmentCoverPathMedia : Function1<EditState, MediaModel> {
    override operator fun invoke(it: EditState)= it.mediaModel

}
