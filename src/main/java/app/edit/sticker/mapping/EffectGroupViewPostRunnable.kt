/*
 * Posted from EffectGroupTrackPresenter.addItem to attach the configured view to the drag
 * controller on a later UI pass; presenter and model are not kept.
 */
package app.edit.sticker.mapping

import com.tencent.videocut.model.EffectGroupModel
import com.tencent.videocut.module.edit.main.effectgroup.EffectGroupTimelineView
import timeline.drag.TimelineDragController

internal class EffectGroupViewPostRunnable(
    private val view: EffectGroupTimelineView,
    private val controller: TimelineDragController,
    presenter: EffectGroupTrackPresenter,
    model: EffectGroupModel
) :
    Runnable {
    override fun run() {
        controller.attachDragView(view)
    }
}
