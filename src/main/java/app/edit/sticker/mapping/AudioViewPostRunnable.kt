/*
 * Posted from AudioTrackPresenter.addItem to attach the configured GaltaViaView to the drag
 * controller on a later UI pass.
 */
package app.edit.sticker.mapping

import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.edit.main.audio.view.GaltaViaView
import timeline.drag.DragModel
import timeline.drag.TimelineDragController

class AudioViewPostRunnable(
    private val view: GaltaViaView,
    private val controller: TimelineDragController,
    dragModel: DragModel,
    presenter: AudioTrackPresenter,
    model: AudioModel
) : Runnable {
    override fun run() {
        controller.attachDragView(view)
    }
}
