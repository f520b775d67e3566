package com.tencent.tavcut.timeline.widget.dragdrop

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import timeline.BaseTimeBarAdapter
import timeline.ControllableView
import timeline.drag.AttractPoint
import timeline.drag.DragTrackView
import timeline.drag.TimelineDragController

/**
 * The tracks area of the timeline: lays each drag view out on its track row (left edge at its start
 * position, time 0 at the view's centre line), scrolls sideways with the panel and up and down on
 * drags while scrollable.
 */
class DragDropScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ControllableView {

    val contentView: RelativeLayout = RelativeLayout(context)

    private var controller: TimelineDragController? = null
    private val dragViews = LinkedHashMap<String, DragTrackView>()
    private var scrollable = true
    private var contentWidth = 0
    private var lastY = 0f

    /** Pixel positions of the points that dragged edges snap to. */
    var attractPositions: Set<Int> = emptySet()
        private set

    init {
        super.addView(contentView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** The content spans its tracks and the blank at both ends, wider than this view: the panel scrolls it. */
    override fun measureChildWithMargins(child: View, widthSpec: Int, widthUsed: Int, heightSpec: Int, heightUsed: Int) {
        val spec = if (child !== contentView) widthSpec
        else MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec) + maxOf(contentWidth, controller?.scaleCalculator?.run { timeToPosition(duration) } ?: 0), MeasureSpec.EXACTLY)
        super.measureChildWithMargins(child, spec, widthUsed, heightSpec, heightUsed)
    }

    override fun setController(controller: BaseTimeBarAdapter<*>) {
        this.controller = controller as? TimelineDragController
    }

    fun scrollToPosition(x: Int, y: Int) = scrollTo(x, y)

    fun resetScroll() = scrollTo(0, 0)

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    fun setContentTopMargin(marginTop: Int) {
        (contentView.layoutParams as? MarginLayoutParams)?.let {
            it.topMargin = marginTop
            contentView.layoutParams = it
        }
    }

    /** Blank before time 0 and after the end: half the view, so both ends can reach the centre. */
    fun getTrackLeftMargin() = width / 2

    fun getTrackRightMargin() = width / 2

    fun getContentViewWidth() = contentWidth

    fun updateContentWidth(width: Int) {
        contentWidth = width
        contentView.minimumWidth = getTrackLeftMargin() + width + getTrackRightMargin()
        contentView.requestLayout()
    }

    fun addDragView(dragView: DragTrackView, attach: Boolean) {
        dragViews[dragView.dragViewModel.id] = dragView
        // Every drag view joins the content at once, attach or not: the track adapters post their attach
        // on the view (run only once it is in the window) and find their views among the content's children.
        attachDragView(dragView)
    }

    fun attachDragView(dragView: DragTrackView) {
        val view = dragView as? View ?: return
        if (view.parent == null) contentView.addView(view)
        layoutDragView(dragView)
    }

    fun detachDragView(dragView: DragTrackView) {
        (dragView as? View)?.let { contentView.removeView(it) }
    }

    fun removeDragView(id: String) {
        dragViews.remove(id)?.let { detachDragView(it) }
    }

    fun findDragView(id: Any): DragTrackView? = dragViews[id]

    fun moveDragViewToTrack(dragView: DragTrackView, trackIndex: Int) {
        if (dragView.dragViewModel.trackIndex != trackIndex) {
            dragView.dragViewModel = dragView.dragViewModel.copy(trackIndex = trackIndex)
        }
        if ((dragView as? View)?.parent != null) layoutDragView(dragView)
    }

    fun addTrackView(trackView: View, attach: Boolean) {
        if (attach && trackView.parent == null) contentView.addView(trackView)
    }

    fun getSelectedDragView(): DragTrackView? = dragViews.values.firstOrNull { (it as? View)?.isSelected == true }

    fun setAttractPointPosition(points: Set<AttractPoint>) {
        attractPositions = points.map { it.px }.toSet()
    }

    fun refreshTrackViews() {
        dragViews.values.filter { (it as? View)?.parent != null }.forEach { layoutDragView(it) }
    }

    /** Removes every track and drag view; the content view itself stays. */
    override fun removeAllViews() {
        contentView.removeAllViews()
        dragViews.clear()
    }

    private fun layoutDragView(dragView: DragTrackView) {
        val view = dragView as? View ?: return
        val model = dragView.dragViewModel
        val store = controller?.getTrackModel()
        val params = (view.layoutParams as? RelativeLayout.LayoutParams)
            ?: RelativeLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.width = maxOf(0, model.endPosition - model.startPosition)
        store?.let { params.height = it.getTrackHeight() }
        params.leftMargin = getTrackLeftMargin() + model.startPosition
        params.topMargin = store?.getTrackTop(model.trackIndex) ?: 0
        view.layoutParams = params
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!scrollable) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = event.y
            MotionEvent.ACTION_MOVE -> {
                // Tracks scroll up and down within the content; sideways scrolling is the panel's.
                val maxY = maxOf(0, contentView.height - height)
                scrollTo(scrollX, (scrollY + (lastY - event.y).toInt()).coerceIn(0, maxY))
                lastY = event.y
            }
        }
        return true
    }
}
