package com.tencent.videocut.module.edit.main.timeline.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.edit.state.EditState
import app.util.DensityUtils
import com.tencent.tavcut.timeline.widget.panel.TimelinePanelViewController
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.reduxcore.Store
import timeline.drag.DragModel
import timeline.drag.DragTrackView
import timeline.drag.DragViewModel
import timeline.widget.scale.ScaleCalculator

/**
 * An item on a timeline track (filter, effect, sticker, text, audio, picture-in-picture...) bound
 * to the editor's store. Its drag model gives its place; subclasses give the content view, the
 * track type and the time limits, and act on the store when it is selected, moved or changed.
 * While selected and [canDrag], a horizontal drag moves the item within its limits.
 */
abstract class StoreTimelineView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    dragModel: DragModel
) : RelativeLayout(context, attrs, defStyleAttr), DragTrackView {

    var store: Store<EditState>? = null

    /** The editor's player progress, handed in by the track presenter. */
    var playerRepo: PlayerProgressRepository? = null

    /** The timeline panel that shows this item, handed in by the track presenter. */
    var panelViewController: TimelinePanelViewController? = null

    override var dragViewModel: DragViewModel = dragModel.toDragViewModel(null)
        set(value) {
            field = value
            requestLayout()
            invalidateContent()
        }

    override var scaleCalculator: ScaleCalculator? = null
        set(value) {
            val oldScale = field?.pxPerSecond
            field = value
            if (value != null && oldScale != null && oldScale > 0f && oldScale != value.pxPerSecond) {
                onScaleChanged(value.pxPerSecond / oldScale)
            }
        }

    /** The view made by [createContentView], once attached. */
    protected var contentLayout: ViewGroup? = null
        private set

    private var lastX = 0f
    private var dragging = false
    private var timeRangeChanged = false

    open fun getTrackReportId(): String = ""

    /** Latest end time (us) the item may reach; -1 for no limit. */
    open fun getMaxEndTime(): Long = -1L

    /** Earliest start time (us) the item may reach. */
    open fun getMinStartTime(): Long = 0L

    /** Latest end time (us) a drag may move the item to; -1 for no limit. */
    open fun getMaxEndTimeForDrag(): Long = getMaxEndTime()

    open fun canDrag(): Boolean = true

    /** Horizontal gap (px) left on each side of the content so neighbouring items stand apart. */
    open fun getContentPadding(): Int = DensityUtils.dp2px(1f)

    /** The content of the item; made once the view is attached. */
    open fun createContentView(id: Int): ViewGroup? = null

    open fun initClickListener() = Unit

    open fun setLeftNeedRadius(needRadius: Boolean) = Unit

    open fun setRightNeedRadius(needRadius: Boolean) = Unit

    /** Redraws the content for a changed model or scale. */
    open fun invalidateContent() = Unit

    open fun onSelectedChanged(selected: Boolean) = Unit

    /** The zoom changed by [ratio] (new / old). */
    open fun onScaleChanged(ratio: Float) {
        requestLayout()
        invalidateContent()
    }

    /** A drag moved the item and was let go. */
    open fun onDragFinished() {
        refreshTimeRange()
    }

    /** Lays the item out again from its drag model. */
    open fun refreshTimeRange() {
        requestLayout()
        invalidateContent()
    }

    /** The content's top and bottom margin: the frame drawn round it in a track; the track switch animates it. */
    var frameHeight: Int
        get() = (contentLayout?.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        set(value) {
            contentLayout?.let { content ->
                content.layoutParams = (content.layoutParams as MarginLayoutParams).also { it.topMargin = value; it.bottomMargin = value }
            }
        }

    val startPosition: Int get() = dragViewModel.startPosition

    val endPosition: Int get() = dragViewModel.endPosition

    /** True while the item is drawn in the main view (default track scene) rather than in its own track. */
    protected var inMainTrack = false
        private set

    open fun setShowingInMainTrack(showing: Boolean) {
        inMainTrack = showing
    }

    /** Redraws the item after its corners or its place (main view or own track) changed. */
    open fun updateBackground() = invalidateContent()

    /** In the main view only the item's frame shows: its content is hidden. */
    open fun showMainTrackStyle() {
        contentLayout?.visibility = View.INVISIBLE
    }

    open fun showNormalTrackStyle() {
        contentLayout?.visibility = View.VISIBLE
    }

    /** True once after a drag changed the time range, so the change is dispatched once. */
    fun shouldDispatchUpdate(): Boolean = timeRangeChanged.also { timeRangeChanged = false }

    /** A move to another track finished: the view returns to its own place. */
    fun onSwitchAnimationEnd() {
        translationX = 0f
        translationY = 0f
        alpha = 1f
        refreshTimeRange()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (contentLayout == null) {
            contentLayout = createContentView(View.generateViewId())?.also { content ->
                val padding = getContentPadding()
                addView(content, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    leftMargin = padding
                    rightMargin = padding
                })
                initClickListener()
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        val changed = selected != isSelected
        super.setSelected(selected)
        if (changed) onSelectedChanged(selected)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        (isSelected && canDrag() && ev.actionMasked == MotionEvent.ACTION_MOVE && dragging) || super.onInterceptTouchEvent(ev)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            lastX = ev.rawX
            dragging = false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isSelected || !canDrag()) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                val dx = (event.rawX - lastX).toInt()
                lastX = event.rawX
                if (dx != 0 && moveBy(dx)) dragging = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                onDragFinished()
            } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                // A tap without a move is still a click.
                performClick()
            }
        }
        return true
    }

    /** Moves the item by [dx] px, kept between the start and end limits; false when it can't move. */
    private fun moveBy(dx: Int): Boolean {
        val scale = scaleCalculator ?: return false
        val model = dragViewModel
        val minStart = scale.timeToPosition(getMinStartTime())
        val maxEndTime = getMaxEndTimeForDrag()
        val maxEnd = if (maxEndTime < 0) Int.MAX_VALUE else scale.timeToPosition(maxEndTime)
        val width = model.endPosition - model.startPosition
        val newStart = (model.startPosition + dx).coerceIn(minStart, maxOf(minStart, maxEnd - width))
        if (newStart == model.startPosition) return false
        (layoutParams as? MarginLayoutParams)?.let { it.leftMargin += newStart - model.startPosition }
        dragViewModel = model.copy(startPosition = newStart, endPosition = newStart + width)
        timeRangeChanged = true
        return true
    }
}
