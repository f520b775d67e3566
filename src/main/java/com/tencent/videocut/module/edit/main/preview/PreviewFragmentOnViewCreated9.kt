/*
 * Singleton function that reports whether the preview state of an EditState is playing.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object PreviewFragmentOnViewCreated9 : Function1<EditState, Boolean> {
    override operator fun invoke(it: EditState)= it.previewState.isPlaying

}
