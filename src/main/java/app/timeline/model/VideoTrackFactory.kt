/*
 * Factory contract that builds a VideoTrackTimelineView from a context and a drag model.
 */
package app.timeline.model

import android.content.Context
import timeline.drag.DragModel
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackTimelineView

interface VideoTrackFactory {
    fun createView(context: Context, dragModel: DragModel): VideoTrackTimelineView
}
