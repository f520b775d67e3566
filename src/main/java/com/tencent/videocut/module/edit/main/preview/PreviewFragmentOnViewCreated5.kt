/*
 * Singleton function that returns the preview state's playTimeRange from an EditState, which may
 * be null.
 */
package com.tencent.videocut.module.edit.main.preview

import com.tencent.tavcut.composition.model.component.TimeRange
import app.edit.state.EditState

internal object PreviewFragmentOnViewCreated5 : Function1<EditState, TimeRange?> {
    override operator fun invoke(it: EditState)= it.previewState.playTimeRange

}
