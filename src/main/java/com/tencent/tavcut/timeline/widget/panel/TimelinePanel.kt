package com.tencent.tavcut.timeline.widget.panel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import app.util.DensityUtils
import kotlin.math.abs

/**
 * The view of a timeline panel: holds the children's views in a column, turns horizontal drags into the
 * panel controller's scroll offset and draws the playhead line down its middle.
 */
class TimelinePanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // The children (time bar, tracks, the other tracks' area) stand one under another.
        orientation = VERTICAL
    }

    private var controller: TimelinePanelViewController? = null
    private var lastX = 0f
    private var courseVisible = true
    private val coursePaint = Paint().apply { color = Color.WHITE }

    /** Shows or hides the playhead line. */
    fun setCourseViewVisible(visible: Boolean) {
        courseVisible = visible
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (courseVisible) {
            val half = DensityUtils.dp2pxf(1f)
            canvas.drawRect(width / 2f - half, 0f, width / 2f + half, height.toFloat(), coursePaint)
        }
    }

    fun attachController(controller: TimelinePanelViewController) {
        this.controller = controller
    }

    fun addChildView(view: View) {
        if (view.parent == null) addView(view)
    }

    /** Lays the children out again for a changed zoom or config. */
    fun reset() {
        requestLayout()
        invalidate()
    }

    /** A horizontal drag that starts on a track is the panel's scroll: it is taken from the track. */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> return abs(event.x - lastX) > ViewConfiguration.get(context).scaledTouchSlop
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val ctrl = controller ?: return super.onTouchEvent(event)
        ctrl.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                // Dragging left moves the timeline forward; the offset stays within the time that setTimelineTime gives.
                val offset = (ctrl.currentOffset + (lastX - event.x).toInt()).coerceIn(0, ctrl.timeline.run { timeToPosition(duration) })
                lastX = event.x
                ctrl.setPosition(offset, this)
            }
        }
        return true
    }
}
