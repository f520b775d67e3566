/*
 * A crop window that draws the crop rectangle, its corner marks and an optional grid, and lets a
 * touch on a corner or an edge resize the rectangle. ACTION_DOWN picks an Anchor, copies cutRectF
 * into dragRect and hands that rectangle to RectEdgeDragger with the aspect ratio. Each move sends
 * the finger's delta to the dragger and copies the result into cutRectF only when it passes the
 * size and bounds checks. Release hides the grid and reports the final rectangle through
 * sizeCallback. anchor, lastX, lastY and dragRect carry one gesture's state from event to event.
 */
package com.tencent.videocut.base.edit.cut.view.window

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.MotionEvent
import com.tencent.videocut.base.edit.cut.view.CutHoming
import edit.cut.window.RectEdgeDragger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 高级裁剪窗口：画出裁剪框、四角与网格，拖动角或边改变裁剪框，松手后通过 sizeCallback 交给回正
 */
class AdvanceCutWindowView(context: Context, private val homing: CutHoming) : AbsCutWindowView(context) {

    private val density = context.resources.displayMetrics.density
    /**
     * A touch within this distance of an edge grabs that edge.
     */
    private val touchSlop = 24f * density
    private val cornerLength = 16f * density
    /**
     * The smallest width or height a drag may leave.
     */
    private val minSize = 48f * density

    private var gridType = GridType.NONE
    /**
     * A null anchor means no gesture is in progress, and onTouchEvent's final return uses that.
     */
    private var anchor: Anchor? = null
    private var lastX = 0f
    private var lastY = 0f
    /**
     * The working rectangle of a gesture. cutRectF changes only when a drag step is accepted.
     */
    private val dragRect = RectF()
    private val dragger = RectEdgeDragger()

    override fun setGridType(type: GridType) {
        gridType = type
        invalidate()
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawRect(cutRectF, clipPaint)
        drawGrid(canvas)
        drawCorners(canvas)
    }

    private fun drawGrid(canvas: Canvas) {
        val lines = when (gridType) {
            GridType.NONE -> return
            GridType.ROUGH -> 3
            GridType.DETAIL -> 9
        }
        val stroke = clipPaint.strokeWidth
        // Grid lines are a third of the frame stroke but at least 1 px. The stroke is put back
        // afterwards, so the frame and corners keep their width.
        clipPaint.strokeWidth = max(1f, stroke / 3f)
        for (i in 1 until lines) {
            // With ROUGH and a rect from 0 to 300 wide, the vertical lines fall at 100 and 200,
            // making 3 columns.
            val x = cutRectF.left + cutRectF.width() * i / lines
            val y = cutRectF.top + cutRectF.height() * i / lines
            canvas.drawLine(x, cutRectF.top, x, cutRectF.bottom, clipPaint)
            canvas.drawLine(cutRectF.left, y, cutRectF.right, y, clipPaint)
        }
        clipPaint.strokeWidth = stroke
    }

    private fun drawCorners(canvas: Canvas) {
        val stroke = clipPaint.strokeWidth
        // Corner marks are three times the frame stroke.
        clipPaint.strokeWidth = stroke * 3f
        val r = cutRectF
        canvas.drawLine(r.left, r.top, r.left + cornerLength, r.top, clipPaint)
        canvas.drawLine(r.left, r.top, r.left, r.top + cornerLength, clipPaint)
        canvas.drawLine(r.right, r.top, r.right - cornerLength, r.top, clipPaint)
        canvas.drawLine(r.right, r.top, r.right, r.top + cornerLength, clipPaint)
        canvas.drawLine(r.left, r.bottom, r.left + cornerLength, r.bottom, clipPaint)
        canvas.drawLine(r.left, r.bottom, r.left, r.bottom - cornerLength, clipPaint)
        canvas.drawLine(r.right, r.bottom, r.right - cornerLength, r.bottom, clipPaint)
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - cornerLength, clipPaint)
        clipPaint.strokeWidth = stroke
    }

    /**
     * 按下点所在的角或边；不在裁剪框边上时为 null，事件交给下层的内容视图
     */
    private fun findAnchor(x: Float, y: Float): Anchor? {
        val r = cutRectF
        // Points outside the rectangle grown by touchSlop on every side are rejected first. This
        // keeps a touch on an edge's line, but past the rectangle's end, from grabbing that edge.
        if (x < r.left - touchSlop || x > r.right + touchSlop || y < r.top - touchSlop || y > r.bottom + touchSlop) return null
        val nearLeft = abs(x - r.left) < touchSlop
        val nearRight = abs(x - r.right) < touchSlop
        val nearTop = abs(y - r.top) < touchSlop
        val nearBottom = abs(y - r.bottom) < touchSlop
        // Corners are tested before single edges. On a rectangle narrower than twice touchSlop,
        // both sides can be near, and left wins over right and top over bottom.
        return when {
            nearLeft && nearTop -> Anchor.LEFT_TOP
            nearLeft && nearBottom -> Anchor.LEFT_BOTTOM
            nearRight && nearTop -> Anchor.RIGHT_TOP
            nearRight && nearBottom -> Anchor.RIGHT_BOTTOM
            nearLeft -> Anchor.LEFT
            nearRight -> Anchor.RIGHT
            nearTop -> Anchor.TOP
            nearBottom -> Anchor.BOTTOM
            else -> null
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // While homing animates, no gesture starts and the event is not consumed.
                if (homing.isAnimating()) return false
                anchor = findAnchor(event.x, event.y) ?: return false
                lastX = event.x
                lastY = event.y
                dragRect.set(cutRectF)
                // drag() reads dragRect after each dragger call, so the dragger works on this same
                // rectangle.
                dragger.setRect(dragRect, aspectRatio)
                touching = true
                // The detail grid shows while dragging and is reset to NONE on release, whatever
                // grid was set before.
                setGridType(GridType.DETAIL)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val current = anchor ?: return false
                // Deltas run from the previous event. lastX and lastY move on even when drag
                // rejects a step, so a rejected motion is dropped rather than saved up.
                drag(current, event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                anchor ?: return false
                anchor = null
                touching = false
                setGridType(GridType.NONE)
                // A copy is passed, so the receiver and later edits to cutRectF don't affect each
                // other.
                sizeCallback?.invoke(RectF(cutRectF))
                return true
            }
        }
        // Other actions are consumed only while a gesture holds an anchor.
        return anchor != null
    }

    private fun drag(anchor: Anchor, dx: Float, dy: Float) {
        // A snapshot used to undo a step that breaks the limits.
        val before = RectF(dragRect)
        when (anchor) {
            Anchor.LEFT_TOP -> dragger.dragTopLeft(dx, dy)
            Anchor.LEFT_BOTTOM -> dragger.dragBottomLeft(dx, dy)
            Anchor.RIGHT_TOP -> dragger.dragTopRight(dx, dy)
            Anchor.RIGHT_BOTTOM -> dragger.dragBottomRight(dx, dy)
            Anchor.LEFT -> dragger.dragLeft(dx)
            Anchor.RIGHT -> dragger.dragRight(dx)
            Anchor.TOP -> dragger.dragTop(dy)
            Anchor.BOTTOM -> dragger.dragBottom(dy)
        }
        // 裁剪框不能小于最小尺寸，也不能越出可见区域
        val bounds = visibleRect
        // An empty visibleRect skips the bounds check, so only the minimum size applies.
        if (dragRect.width() < minSize || dragRect.height() < minSize ||
            (!bounds.isEmpty && !bounds.contains(dragRect))
        ) {
            dragRect.set(before)
            return
        }
        // min and max order the edges, in case the dragger leaves left past right or top past
        // bottom.
        cutRectF.set(min(dragRect.left, dragRect.right), min(dragRect.top, dragRect.bottom),
            max(dragRect.left, dragRect.right), max(dragRect.top, dragRect.bottom))
        invalidate()
    }
}
