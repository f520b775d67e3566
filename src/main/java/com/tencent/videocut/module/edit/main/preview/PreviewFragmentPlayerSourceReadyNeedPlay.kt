package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object PreviewFragmentPlayerSourceReadyNeedPlay : Function1<EditState, Boolean> {
    /**
     * Reads needPlay, a separate field from isPlaying in preview state.
     */
    override operator fun invoke(it: EditState)= it.previewState.needPlay

}
