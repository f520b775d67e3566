package timeline.drag

import timeline.widget.scale.ScaleCalculator

/**
 * A view on a timeline track that can be dragged: its model, the track it lies on and the
 * timeline's scale it is laid out with.
 */
interface DragTrackView {
    var dragViewModel: DragViewModel
    fun getTrackType(): Int
    var scaleCalculator: ScaleCalculator?
}
