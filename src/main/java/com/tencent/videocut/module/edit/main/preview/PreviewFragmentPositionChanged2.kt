package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object PreviewFragmentPositionChanged2 : Function1<EditState, Boolean> {
    /**
     * Reads isPlaying from the preview state.
     */
    override operator fun invoke(it: EditState) = it.previewState.isPlaying
}
