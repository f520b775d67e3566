/*
 * Pairs a list of clips with a list of transition segments; both default to empty, so either one
 * can be left out.
 */
package app.edit.action2

import app.timeline.model.ClipModel
import app.timeline.model.Segment

data class VideoTrackData(
    val videoTrackModelList: List<ClipModel> = emptyList(),
    val transitionModelList: List<Segment> = emptyList()
)
