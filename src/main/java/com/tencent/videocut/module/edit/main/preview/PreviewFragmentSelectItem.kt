/*
 * Singleton function that returns the timeline state's selectedItem from an EditState; the result
 * may be null.
 */
package com.tencent.videocut.module.edit.main.preview

import app.edit.action3.TimelineItem
import app.edit.state.EditState

internal object PreviewFragmentSelectItem : Function1<EditState, TimelineItem<*>?> {
    override operator fun invoke(it: EditState)= it.timeLineState.selectedItem

}
