package com.tencent.tavcut.timeline.reorder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.timeline.model.ClipModel
import app.util.DensityUtils
import com.tencent.videocut.common.edit.reorder.ReorderStyle

/**
 * The clips of the video track as a row of squares, shown while a clip is dragged to a new place.
 * [startDrag] picks the clip, the touch events that follow (handed on by the video track while the
 * finger is down) move it, and letting go reports its new index to the [ReorderListener].
 */
class ReorderContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var clips: List<ClipModel> = emptyList()
    private var style = ReorderStyle.DEFAULT
    private var listener: ReorderListener? = null
    private var dragTrackId: String? = null
    private var dragIndex = -1
    private var dragX = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setClips(clips: List<ClipModel>) {
        this.clips = clips
        invalidate()
    }

    fun setStyle(style: ReorderStyle) {
        this.style = style
        invalidate()
    }

    fun setReorderListener(listener: ReorderListener?) {
        this.listener = listener
    }

    /**
     * Starts dragging clip [trackId] from [touchPoint]; returns its index, or -1 when no clip has
     * that id (nothing is dragged then).
     */
    fun startDrag(trackId: String, touchPoint: Point): Int {
        val index = clips.indexOfFirst { it.uuid == trackId }
        if (index == -1) return -1
        dragTrackId = trackId
        dragX = touchPoint.x.toFloat()
        return index
    }

    /** Shows clip [index] as the one being dragged. */
    fun setDragIndex(index: Int) {
        dragIndex = index
        invalidate()
    }

    private val itemSize get() = DensityUtils.dp2pxf(style.itemSizeDp)
    private val itemStep get() = itemSize + DensityUtils.dp2pxf(style.spaceDp)
    private val rowStart get() = (width - (clips.size * itemStep - DensityUtils.dp2pxf(style.spaceDp))) / 2f

    /** The index the dragged clip would take if let go now. */
    private fun targetIndex(): Int =
        ((dragX - rowStart) / itemStep).toInt().coerceIn(0, (clips.size - 1).coerceAtLeast(0))

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val trackId = dragTrackId ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                dragX = event.x
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val toIndex = if (event.actionMasked == MotionEvent.ACTION_UP) targetIndex() else -1
                dragTrackId = null
                dragIndex = -1
                invalidate()
                listener?.onReorderEnd(trackId, toIndex)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (clips.isEmpty()) return
        val top = (height - itemSize) / 2f
        val target = if (dragIndex >= 0) targetIndex() else -1
        // The other clips close the gap the dragged one left and open one where it would land.
        var slot = 0
        clips.forEachIndexed { i, _ ->
            if (i == dragIndex) return@forEachIndexed
            if (slot == target) slot++
            val left = rowStart + slot * itemStep
            rect.set(left, top, left + itemSize, top + itemSize)
            paint.color = Color.GRAY
            canvas.drawRoundRect(rect, 8f, 8f, paint)
            slot++
        }
        if (dragIndex >= 0) {
            val left = dragX - itemSize / 2f
            rect.set(left, top, left + itemSize, top + itemSize)
            paint.color = Color.WHITE
            canvas.drawRoundRect(rect, 8f, 8f, paint)
        }
    }
}
