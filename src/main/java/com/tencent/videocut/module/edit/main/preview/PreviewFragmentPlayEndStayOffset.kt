/*
 * Singleton function that returns the preview state's playEndStayOffset, a Long, from an
 * EditState.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.state.EditState

internal object PreviewFragmentPlayEndStayOffset : Function1<EditState, Long> {
    override operator fun invoke(it: EditState)= it.previewState.playEndStayOffset

}
