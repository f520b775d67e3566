/*
 * Singleton function that returns the isPlaying flag of an EditState's preview state.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object PreviewFragmentPositionChanged1 : Function1<EditState, Boolean> {
    override operator fun invoke(it: EditState) = it.previewState.isPlaying
}
