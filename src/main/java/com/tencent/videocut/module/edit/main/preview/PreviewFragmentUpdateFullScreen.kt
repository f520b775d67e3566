package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object PreviewFragmentUpdateFullScreen : Function1<EditState, Boolean> {
    /**
     * Returns the isPlaying flag of the preview state unchanged.
     */
    override operator fun invoke(it: EditState)= it.previewState.isPlaying

}
