package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object PreviewFragmentPlayerSourceReadyNeedPlay : Function1<EditState, Boolean> {
    /**
     * Whether playback is requested: the preview state's isPlaying.
     */
    override operator fun invoke(it: EditState)= it.previewState.isPlaying

}
