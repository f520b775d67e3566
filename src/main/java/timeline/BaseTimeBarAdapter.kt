package timeline

import android.view.View
import com.tencent.tavcut.timeline.widget.panel.TimelinePanelViewController
import timeline.drag.AttractPoint

/**
 * One child of the timeline panel (time bar, tracks, drag area...): holds its view and follows the
 * panel's scroll offset; the panel collects each child's attract points for the others to snap to.
 */
abstract class BaseTimeBarAdapter<V : View> {

    private var view: V? = null

    var panelController: TimelinePanelViewController? = null
        private set

    private var maxValue = 0

    /** The panel's fling animator and scale, once attached to a panel. */
    val scaleAnimator get() = panelController?.autoScroller

    val scaleCalculator get() = panelController?.timeline

    fun getView(): V? = view

    /** Binds the view; a [ControllableView] is handed this adapter. */
    open fun bindView(view: V) {
        this.view = view
        (view as? ControllableView)?.setController(this)
        onViewBound()
    }

    open fun onViewBound() = Unit

    open fun attachToPanel(controller: TimelinePanelViewController) {
        panelController = controller
    }

    /** The panel scrolled to [offset] pixels. */
    open fun setOffset(offset: Int) = Unit

    /** Offsets (px) whose time (us) this child knows exactly, or null. */
    open fun getOffsetTimes(): Map<Int, Long>? = null

    /** The points this child offers the others to snap to. */
    open fun getAttractPoints(): Set<AttractPoint> = emptySet()

    /** The points of the other children (and the current offset) to snap to. */
    open fun setAttractPoints(points: Set<AttractPoint>) = Unit

    open fun onScale() = Unit

    open fun refresh() = Unit

    open fun setMaxValue(value: Int) {
        maxValue = value
    }

    open fun getMaxValue(): Int = maxValue
}
