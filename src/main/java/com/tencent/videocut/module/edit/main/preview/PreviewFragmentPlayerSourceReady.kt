/*
 * Singleton function that gives the preview state's playTimeRange, with its nullable TimeRange
 * return type declared explicitly.
 */
package com.tencent.videocut.module.edit.main.preview

import com.tencent.tavcut.composition.model.component.TimeRange
import app.edit.state.EditState

internal object PreviewFragmentPlayerSourceReady : Function1<EditState, TimeRange?> {
    override operator fun invoke(it: EditState): TimeRange? = it.previewState.playTimeRange

}
