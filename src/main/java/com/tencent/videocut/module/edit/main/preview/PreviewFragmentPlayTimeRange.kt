/*
 * Singleton function object that extracts the nullable playTimeRange from an EditState's preview
 * state.
 */
package com.tencent.videocut.module.edit.main.preview

import com.tencent.tavcut.composition.model.component.TimeRange
import app.edit.state.EditState

internal object PreviewFragmentPlayTimeRange : Function1<EditState, TimeRange?> {
    override operator fun invoke(it: EditState)= it.previewState.playTimeRange

}
