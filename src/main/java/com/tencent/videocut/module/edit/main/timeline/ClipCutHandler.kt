/*
 * Callback run with the edit state and store after a cut on a clip; it builds a select request for
 * that clip near the cut edge and posts it through the fragment, reading neither state nor store.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.timeline.model.ClipModel
import app.shared.timeline.widget.core.view.event.CutEvent
import app.edit.state.EditState
import app.shared.editor.store.Store

class ClipCutHandler(
    private val clip: ClipModel,
    private val fragment: TimelineFragment,
    private val event: CutEvent
) : Function2<EditState, Store, Unit> {
    override fun invoke(state: EditState, action: Store) {
        // A start cut selects 33333 into the clip; an end cut selects 33333 before its end, so
        // duration 1000000 gives 966667. The 200L goes through unchanged.
        val time = if (event.isStartCut) {
            fragment.ClipSelectRequest(clip.uuid, 33333L, 200L)
        } else {
            fragment.ClipSelectRequest(clip.uuid, clip.timeData.duration - 33333L, 200L)
        }
        fragment.postClipSelect(time)
    }
}
