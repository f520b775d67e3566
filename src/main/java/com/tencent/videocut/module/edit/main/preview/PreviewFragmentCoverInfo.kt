/*
 * Singleton function object that returns the mediaModel held by a given EditState.
 */
package com.tencent.videocut.module.edit.main.preview

import com.tencent.videocut.model.MediaModel
import app.edit.state.EditState

internal object PreviewFragmentCoverInfo : Function1<EditState, MediaModel> {
    override operator fun invoke(it: EditState)= it.mediaModel

}
