/*
 * Draws and edits a speed curve. Control points are kept in data space, with x as a 0..1 time
 * fraction and y as a rate from 0.1 to 10. They are converted to pixel positions and turned into
 * Bezier nodes, which are drawn over a rate grid together with a kill-point marker, a playhead and
 * the point handles. curvePoints is a pixel cache of ctrlPoints: setCurveData and size changes
 * clear it, onDraw rebuilds it, and pendingRefresh makes onDraw recompute which point sits under
 * the playhead. A touch gesture picks the nearest point on down, moves it by the touch offset
 * within bounds fixed at down time, writes it back to ctrlPoints and seeks the playhead to it,
 * reporting each step through OperateCallback.
 */
package com.tencent.videocut.module.edit.main.cut.videorate.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.core.videocut.model.clip.speed.curve.data.CtrlPoint
import app.core.videocut.module.edit.R
import app.core.videocut.module.edit.cut.videorate.curve.CurveNode
import app.core.videocut.module.edit.cut.videorate.curve.CurveNodeFactory
import app.util.DensityUtils
import kotlin.math.pow
import kotlin.math.sqrt

class CustomCurveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    /**
     * Hit radius for picking a point on touch; it is larger than pointRadius, so a touch can land
     * outside the drawn handle and still grab it.
     */
    private val touchRadius = DensityUtils.dp(25f)
    /**
     * Fixed table insets: tableHeight subtracts paddingTop at both top and bottom, and tableWidth
     * subtracts paddingStart on both sides; these are not the view's own padding.
     */
    private val paddingTop = DensityUtils.dp(20f)
    private val paddingStart = DensityUtils.dp(15f)
    private val gridStrokeWidth = DensityUtils.dp(1f)
    private val playheadStrokeWidth = DensityUtils.dp(1.5f)
    private val curveStrokeWidth = DensityUtils.dp(1.5f)
    private val gridColor = ContextCompat.getColor(context, R.color.curve_video_rate_line_color)
    private val playheadColor = ContextCompat.getColor(context, R.color.white)
    private val curveColor = ContextCompat.getColor(context, R.color.main_color_c1)

    private val pointFillColor = ContextCompat.getColor(context, R.color.white)
    private val pointStrokeColor = ContextCompat.getColor(context, R.color.main_color_c4)
    private val pointRadius = DensityUtils.dp(10f)
    private val pointInnerRadius = DensityUtils.dp(8f)

    /**
     * Gap left of the solid middle line, which keeps the line clear of the 1x label drawn there.
     */
    private val gridIndent = DensityUtils.dp(18f)
    private val gridDashEffect = DashPathEffect(floatArrayOf(DensityUtils.dp(5f), DensityUtils.dp(2f)), 0f)
    private val textSize = DensityUtils.dp(10f)

    private val textStartOffset = DensityUtils.dp(4f)
    private val textTopOffset = DensityUtils.dp(12f)
    private val textLineOffset = DensityUtils.dp(2f)
    private val textBottomOffset = DensityUtils.dp(5f)

    private val killPointColor = ContextCompat.getColor(context, R.color.effect_group_kill_point)
    private val killPointDashEffect = DashPathEffect(floatArrayOf(DensityUtils.dp(6f), DensityUtils.dp(3f)), 0f)
    private val killPointTriangleSize = DensityUtils.dp(12f)
    private val killPointText = context.getString(R.string.video_rate_kill_point_text)
    private val killPointTextOffsetX = DensityUtils.dp(9f)
    private val killPointTextOffsetY = DensityUtils.dp(2f)


    /**
     * Curve in data space: x is a 0..1 fraction of the table width, and y is a rate with 1 on the
     * middle line. Entries are replaced in place while dragging.
     */
    private var ctrlPoints = mutableListOf<CtrlPoint>()
    /**
     * Pixel-space nodes built from ctrlPoints; null marks the cache as stale, so the next onDraw
     * rebuilds it with the current size.
     */
    private var curvePoints: List<CurveNode>? = null


    /**
     * Scratch path reused by drawKillPoint and drawCurve, and each of them resets it first.
     */
    private val curvePath = Path()
    /**
     * One paint is shared by every draw method, so any attribute a method does not set is left
     * over from the previous draw call.
     */
    private val paint = Paint()
    /**
     * Negative hides the marker; otherwise it is a 0..1 fraction of the table width.
     */
    private var killPointTime = -1f
    /**
     * Drag limits in view pixels, set by updateDragBounds on touch down; seekToPoint also clamps
     * the playhead with them.
     */
    private var minX = 0f
    private var minY = 0f
    private var maxX = 0f
    private var maxY = 0f

    /**
     * Starts at -2, distinct from -1 (no point under the playhead), so the first updateSelection
     * always sees a change and reports it through onSelectedIndexChanged.
     */
    var selectIndex = -2
        private set

    private var currentPlayTime = 0f
    /**
     * A 0..1 fraction of the table width; setting it schedules a selection update and a redraw.
     */
    var playTime: Float
        get() = currentPlayTime
        set(value) {
            currentPlayTime = value
            pendingRefresh = true
            invalidate()
        }
    /**
     * Starts true so the first draw computes the selection.
     */
    private var pendingRefresh = true

    /**
     * Zero or negative before layout or on a very small view, which the draw methods and
     * viewToData check for.
     */
    private val tableHeight: Float
        get() = height - (paddingTop * 2)

    private val tableWidth: Float
        get() = width - (paddingStart * 2)

    init {
        paint.apply {
            strokeWidth = gridStrokeWidth
            isAntiAlias = true
            isFilterBitmap = true
            strokeJoin = Paint.Join.MITER
            textSize = this@CustomCurveView.textSize
            textAlign = Paint.Align.LEFT
        }
    }

    /**
     * The list is copied, so edits made while dragging do not change the caller's list; the cache
     * is cleared and rebuilt on the next draw.
     */
    fun setCurveData(ctrlPoints: List<CtrlPoint>) {
        this.ctrlPoints = ctrlPoints.toMutableList()
        curvePoints = null
        pendingRefresh = true
        invalidate()
    }

    /**
     * Selection does not depend on the kill point, so only a redraw is requested.
     */
    fun setKillPointTime(killPointTime: Float) {
        this.killPointTime = killPointTime
        invalidate()
    }

    private var operateCallback: OperateCallback? = null
    fun setOperateCallback(callback: OperateCallback) {
        operateCallback = callback
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        // Built lazily here because the pixel positions need the measured width and height.
        if (curvePoints == null) {
            curvePoints = buildCurvePoints(ctrlPoints)
        }

        // Runs after the cache exists, because updateSelection measures against curvePoints.
        if (pendingRefresh) {
            updateSelection(playTime)
            pendingRefresh = false
        }

        // Call order sets the layering: grid at the back, then kill point, curve and playhead,
        // with the point handles on top.
        drawGrid(canvas)
        drawKillPoint(canvas, killPointTime)
        drawCurve(canvas)
        drawPlayhead(canvas, playTime)
        drawCurvePoints(canvas)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Cached pixel positions depend on the table size, so they must be rebuilt.
        curvePoints = null
        pendingRefresh = true
        super.onSizeChanged(w, h, oldw, oldh)
    }

    private var dragIndex = -1
    private var dragCtrlPoint: CtrlPoint? = null
    private var selectedCurvePoint: CurveNode? = null


    /**
     * Returns true for every event so the view keeps receiving the whole gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return true

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Gives -1 when nothing is within touchRadius; the getOrNull calls then yield
                // null, no point moves, and the gesture only seeks the playhead to the touch x
                // within the full table.
                dragIndex = findPointIndex(PointF(event.x, event.y))
                dragCtrlPoint = ctrlPoints.getOrNull(dragIndex)
                // Snapshot of the node's pixel position at down. Moves are applied as offsets from
                // it, so they do not build up across move events.
                selectedCurvePoint = curvePoints?.getOrNull(dragIndex)
                updateDragBounds(dragIndex)
                dragTo(event.x, event.y, true)
            }

            MotionEvent.ACTION_MOVE -> {
                dragTo(event.x, event.y, false)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // onPointEditFinished is reported even when no point was hit, with index -1.
                dragTo(event.x, event.y, false)
                operateCallback?.onPointEditFinished(ctrlPoints, dragIndex)
                dragIndex = -1
                dragCtrlPoint = null
                selectedCurvePoint = null
            }
        }

        return true
    }

    /**
     * A selected point is a plain white disc; any other point gets an inner disc, leaving a white
     * ring of pointRadius - pointInnerRadius (2dp).
     */
    fun drawPoint(canvas: Canvas, point: PointF, isSelected: Boolean) {
        // 绘制控制点边框
        paint.apply {
            color = pointFillColor
            pathEffect = null
            style = Paint.Style.FILL
        }
        canvas.drawCircle(point.x, point.y, pointRadius, paint)
        // 绘制控制点位置标记
        if (!isSelected) {
            paint.apply {
                color = pointStrokeColor
            }
            canvas.drawCircle(point.x, point.y, pointInnerRadius, paint)
        }
    }

    /**
     * Returns before layout; the table height is split into four steps.
     */
    fun drawGrid(canvas: Canvas) {
        val tw = tableWidth
        val th = tableHeight
        if (tw <= 0f || th <= 0f) {
            return
        }
        paint.apply {
            color = gridColor
            strokeWidth = gridStrokeWidth
            pathEffect = null
            style = Paint.Style.STROKE
        }
        canvas.drawRect(paddingStart, paddingTop, paddingStart + tw, paddingTop + th, paint)

        // Example with th=200: step=50, the solid 1x line is at 100, and the dashed lines at 50
        // and 150 map to 5.5x and 0.55x through viewToData.
        val step = th / 4
        canvas.drawLine(paddingStart + gridIndent, paddingTop + 2 * step, paddingStart + tw, paddingTop + 2 * step, paint)

        paint.pathEffect = gridDashEffect
        canvas.drawLine(paddingStart, paddingTop + step, paddingStart + tw, paddingTop + step, paint)
        canvas.drawLine(paddingStart, paddingTop + 3 * step, paddingStart + tw, paddingTop + 3 * step, paint)

        paint.apply {
            pathEffect = null
            style = Paint.Style.FILL
        }
        // The 1x baseline sits 2dp below the middle line, so the text overlaps where the line
        // would be; the gridIndent gap keeps the line out of it.
        canvas.drawText("10x", paddingStart + textStartOffset, paddingTop + textTopOffset, paint)
        canvas.drawText("1x", paddingStart + textStartOffset, paddingTop + step * 2 + textLineOffset, paint)
        canvas.drawText("0.1x", paddingStart + textStartOffset, paddingTop + th - textBottomOffset, paint)
    }

    fun drawCurvePoints(canvas: Canvas) {
        curvePoints?.forEachIndexed { index, curveNode ->
            drawPoint(canvas, curveNode.point, index == selectIndex)
        }
    }

    fun drawKillPoint(canvas: Canvas, killPointTime: Float) {
        if (killPointTime < 0) {
            return
        }

        val tw = tableWidth
        val th = tableHeight
        // Maps the fraction the same way as timeToX, without clamping.
        val x = paddingStart + tw * killPointTime
        paint.apply {
            color = killPointColor
            pathEffect = killPointDashEffect
            style = Paint.Style.STROKE
            strokeWidth = gridStrokeWidth
        }
        // The dashed line runs from the triangle's base down to the table bottom.
        canvas.drawLine(x, killPointTriangleSize, x, paddingTop + th, paint)

        val halfTriangleSize = killPointTriangleSize / 2
        curvePath.apply {
            reset()
            // Triangle centred on x, with its apex at the view's top edge and its base at
            // killPointTriangleSize.
            moveTo(x, 0f)
            lineTo(x - halfTriangleSize, killPointTriangleSize)
            lineTo(x + halfTriangleSize, killPointTriangleSize)
            close()
        }
        paint.apply {
            pathEffect = null
            style = Paint.Style.FILL
        }
        canvas.drawPath(curvePath, paint)
        // Switches to the grid color for the label; fill style is already set.
        paint.apply {
            pathEffect = null
            style = Paint.Style.FILL
            color = gridColor
        }
        // A baseline of textSize plus a small offset puts the label near the top, to the right of
        // the triangle.
        canvas.drawText(killPointText, x + killPointTextOffsetX, textSize + killPointTextOffsetY, paint)
    }

    fun drawPlayhead(canvas: Canvas, playTime: Float) {
        // Negative hides the playhead.
        if (playTime < 0) {
            return
        }

        val x = timeToX(playTime)
        val th = tableHeight

        paint.apply {
            color = playheadColor
            pathEffect = null
            style = Paint.Style.STROKE
            strokeWidth = playheadStrokeWidth
        }
        canvas.drawLine(x, paddingTop, x, paddingTop + th, paint)
    }

    fun drawCurve(canvas: Canvas) {
        curvePoints?.let { curveNodes ->
            paint.apply {
                color = curveColor
                pathEffect = null
                style = Paint.Style.STROKE
                strokeWidth = curveStrokeWidth
            }
            curvePath.apply {
                reset()
                // Each segment from the previous node to this one uses the previous node's
                // outHandle and this node's inHandle as control points; a single node draws
                // nothing visible.
                curveNodes.forEachIndexed { index, curveNode ->
                    if (index == 0) {
                        moveTo(curveNode.point.x, curveNode.point.y)
                    } else {
                        val prevNode = curveNodes[index - 1]
                        cubicTo(
                            prevNode.outHandle.x,
                            prevNode.outHandle.y,
                            curveNode.inHandle.x,
                            curveNode.inHandle.y,
                            curveNode.point.x,
                            curveNode.point.y
                        )
                    }
                }
            }
            canvas.drawPath(curvePath, paint)
        }
    }

    /**
     * Example: tw=300 and time=0.5 give paddingStart+150.
     */
    fun timeToX(time: Float): Float {
        val tw = tableWidth
        return paddingStart + tw * time
    }

    // 上半部分对应 10x~1x，下半部分对应 1x~0.1x
    fun dataToView(tw: Float, th: Float, dataPoint: PointF): PointF {
        val x = dataPoint.x * tw + paddingStart
        val h0 = th / 2
        // Each half is linear. With th=200 (h0=100): 10 goes to 0, 5.5 to 50, 1 to 100, 0.55 to
        // 150 and 0.1 to 200, all offset by paddingTop; rates outside 0.1..10 land outside the
        // table.
        val y = paddingTop + if (dataPoint.y < 1f) {
            h0 + (1f - dataPoint.y) / 0.9f * h0
        } else {
            (10f - dataPoint.y) / 9f * h0
        }
        return PointF(x, y)
    }

    /**
     * Inverse of dataToView; returns (0,0) before layout.
     */
    fun viewToData(tw: Float, th: Float, point: PointF): PointF {
        if (tw <= 0 || th <= 0) {
            return PointF()
        }
        val x = if (tw <= 0) 0f else (point.x - paddingStart) / tw
        val h0 = th / 2
        if (h0 <= 0) {
            return PointF(x, 0f)
        }
        val yOff = point.y - paddingTop
        // With h0=100: yOff=150 gives 0.55 and yOff=50 gives 5.5; exactly h0 takes the upper
        // branch and gives 1.
        val y = if (yOff > h0) {
            1f - (yOff - h0) / h0 * 0.9f
        } else {
            10f - yOff / h0 * 9f
        }
        return PointF(x, y)
    }

    fun distance(p0: PointF, p1: PointF): Float {
        return sqrt((p0.x - p1.x).pow(2) + (p0.y - p1.y).pow(2))
    }

    /**
     * True only when a point is selected and it is neither the first nor the last.
     */
    fun isMiddlePointSelected(): Boolean {
        return selectIndex > -1 && selectIndex != 0 && selectIndex != ctrlPoints.lastIndex
    }

    /**
     * True for both -1 and the initial -2.
     */
    fun hasNoSelection() = selectIndex < 0

    /**
     * Picks the nearest node by straight-line distance; indexOf resolves ties to the lowest index;
     * gives -1 when there is no cache yet or nothing lies within touchRadius.
     */
    fun findPointIndex(point: PointF): Int {
        val distances = curvePoints?.map {
            distance(it.point, point)
        } ?: return -1
        return distances.minOrNull()?.takeIf { it <= touchRadius }?.let {
            distances.indexOf(it)
        } ?: -1
    }

    /**
     * Uses the dragged node's x when the index is valid (already moved by moveSelectedPoint),
     * otherwise the touch x, clamped to the drag bounds. Example: tw=300 and newX=paddingStart+150
     * give 0.5. It sets currentPlayTime directly, so no redraw happens here; dragTo invalidates.
     */
    fun seekToPoint(x: Float, selectIndex: Int) {
        val cx = curvePoints?.getOrNull(selectIndex)?.point?.x ?: x
        val newX = cx.coerceIn(minX, maxX)
        val tw = tableWidth
        if (tw <= 0f) {
            currentPlayTime = 0f
            operateCallback?.onPlayTimeChanged(0f)
            return
        }
        val progress = ((newX - paddingStart) / tw).coerceIn(0f, 1f)
        currentPlayTime = progress
        operateCallback?.onPlayTimeChanged(progress)
        pendingRefresh = true
    }

    /**
     * Starts from the whole table, then narrows x for the chosen point.
     */
    fun updateDragBounds(selectIndex: Int) {
        val tw = tableWidth
        val th = tableHeight
        minX = paddingStart
        maxX = paddingStart + tw
        minY = paddingTop
        maxY = minY + th
        if (selectIndex < 0) {
            return
        }
        // The first point is pinned to the left edge and can only move vertically.
        if (selectIndex == 0) {
            maxX = paddingStart
            return
        }
        // The last point is pinned to the right edge.
        if (selectIndex == ctrlPoints.lastIndex) {
            minX = maxX
            return
        }
        // Keeps a gap of 3% of the width from each neighbour: with tw=300 the step is 9px, so a
        // left neighbour at x=100 gives minX=109.
        val step = tw.toScaleStep()
        if (selectIndex - 1 > -1) {
            val leftPoint = curvePoints?.getOrNull(selectIndex - 1) ?: return
            minX = minOf(leftPoint.point.x + step, maxX)
        }
        if (selectIndex + 1 < ctrlPoints.size) {
            val rightPoint = curvePoints?.getOrNull(selectIndex + 1) ?: return
            // Taking maxOf with minX keeps maxX >= minX, so coerceIn in moveSelectedPoint does not
            // throw when the neighbours are closer than two steps.
            maxX = maxOf(rightPoint.point.x - step, minX)
        }
    }

    /**
     * Only horizontal distance counts, because y is copied from each node. A point is selected
     * when it lies within pointRadius of the playhead column, and the callback fires only when the
     * index changes.
     */
    fun updateSelection(playTime: Float) {
        val x = timeToX(playTime)
        val distances = curvePoints?.map {
            distance(it.point, PointF(x, it.point.y))
        } ?: return
        val minDistance = distances.minOrNull() ?: return
        val selectIndex = if (minDistance <= pointRadius) {
            distances.indexOf(minDistance)
        } else {
            -1
        }
        if (this.selectIndex != selectIndex) {
            this.selectIndex = selectIndex
            operateCallback?.onSelectedIndexChanged(this.selectIndex)
        }
    }

    fun moveSelectedPoint(touchX: Float, touchY: Float, selectIndex: Int, isDown: Boolean) {
        val ctrlPoint = dragCtrlPoint
        val curvePoint = selectedCurvePoint
        if (selectIndex > -1 && ctrlPoint != null && curvePoint != null) {
            // New position = down-time snapshot + (touch - down position), clamped to the bounds;
            // on down the offset is zero.
            val x = (curvePoint.point.x + touchX - touchDownX).coerceIn(minX, maxX)
            val y = (curvePoint.point.y + touchY - touchDownY).coerceIn(minY, maxY)
            val point = PointF(x, y)
            val dataPoint = viewToData(tableWidth, tableHeight, point)
            // Written back in data space, keeping the type, and then every node is rebuilt because
            // the factory is given the whole list.
            ctrlPoints[selectIndex] = ctrlPoint.copy(point = dataPoint)
            curvePoints = buildCurvePoints(ctrlPoints)
            // onPointDragging fires on moves only; onPointDragged fires on down, even with index
            // -1.
            if (!isDown) {
                operateCallback?.onPointDragging(ctrlPoints, selectIndex)
            }
        }
        if (isDown) {
            operateCallback?.onPointDragged(ctrlPoints, selectIndex)
        }
    }

    /**
     * Converts every point to pixels first, then passes the whole converted list and each index to
     * the factory. Uses the current table size.
     */
    fun buildCurvePoints(ctrlPoints: List<CtrlPoint>): List<CurveNode> {
        val withView = ctrlPoints.map {
            CtrlPoint(type = it.type, point = dataToView(tableWidth, tableHeight, it.point))
        }
        return withView.mapIndexed { index, ctrlPoint ->
            CurveNodeFactory.create(withView, index, ctrlPoint)
        }
    }

    private var touchDownX = -1f
    private var touchDownY = -1f
    fun dragTo(touchX: Float, touchY: Float, isDown: Boolean) {
        if (isDown) {
            touchDownX = touchX
            touchDownY = touchY
        }
        // Moves the point before seeking, so seekToPoint reads the moved x.
        moveSelectedPoint(touchX, touchY, dragIndex, isDown)
        seekToPoint(touchX, dragIndex)
        invalidate()
    }
    /**
     * 3% of the value, used as the minimum gap between neighbouring points.
     */
    fun Float.toScaleStep() = this * 0.03f

    /**
     * For each gesture: down sends onPointDragged then onPlayTimeChanged; move sends
     * onPointDragging then onPlayTimeChanged; up or cancel sends the same followed by
     * onPointEditFinished. onSelectedIndexChanged comes from onDraw.
     */
    interface OperateCallback {
        fun onPlayTimeChanged(playTime: Float)
        fun onSelectedIndexChanged(selectedIndex: Int)
        fun onPointDragging(ctrlPoints: List<CtrlPoint>, idx: Int)
        fun onPointDragged(ctrlPoints: List<CtrlPoint>, idx: Int)
        fun onPointEditFinished(ctrlPoints: List<CtrlPoint>, idx: Int)
    }
}
