package com.tencent.videocut.module.edit.panel.track

import app.edit.action3.TimelineItem
import com.tencent.tavcut.timeline.widget.panel.TimelinePanelViewController
import timeline.drag.DragTrackView
import timeline.drag.TimelineDragController

object FadeVolumeHelper {
    /**
     * Scrolls the panel to the start of [item]'s view on the tracks, so the item whose fades are
     * edited is in sight; nothing happens when the tracks show no view with its id.
     */
    fun scrollToSelected(item: TimelineItem<*>, panel: TimelinePanelViewController, tracks: TimelineDragController) {
        val view = tracks.getDragView<DragTrackView>(item.id) ?: return
        panel.scrollToTime(panel.timeline.positionToTime(view.dragViewModel.startPosition))
    }
}
