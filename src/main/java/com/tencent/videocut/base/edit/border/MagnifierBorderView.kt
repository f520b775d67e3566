/*
 * Draws a delete and a zoom button on opposite diagonals around the magnifier's center and handles
 * taps on them. onTransformChanged stores the latest BorderTransform and its offset center. The
 * draw methods derive both button rectangles from that state on every draw, and the touch listener
 * hit-tests against those rectangles, so buttons respond only after an active draw. A delete tap
 * cancels the magnifier through the EditViewContext. A zoom press is only reported and is left
 * unconsumed.
 */
package com.tencent.videocut.base.edit.border

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.tencent.tavcut.composition.model.component.Size

import lib.video.editor.engine.transform.BorderTransform
import com.tencent.videocut.report.helper.ReportHelper
import lib.video.editor.widget.R

import kotlin.math.abs
import kotlin.math.sqrt

class MagnifierBorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsBorderView(context, attrs, defStyleAttr) {

    private var active = false

    /**
     * Both bitmaps decode on first use, at the first draw or at detach. The width getters read
     * them once and cache 0 if the bitmap is already recycled.
     */
    private val bmpDel by lazy { BitmapFactory.decodeResource(resources, R.drawable.icon_close_32) }
    private val bmpZoom by lazy { BitmapFactory.decodeResource(resources, R.drawable.icon_zoom) }

    private val delRect = RectF()
    private val delBtnWidth by lazy { if (!bmpDel.isRecycled) bmpDel.width else 0 }

    private val zoomRect = RectF()
    private val zoomBtnWidth by lazy { if (!bmpZoom.isRecycled) bmpZoom.width else 0 }

    private var transformCenter = PointF()
    private val centerPoint = PointF()
    private val transformOffset = PointF()
    private var transformSize = Size(0, 0)
    private var transformScale = 1f

    private var editContext: EditViewContext? = null

    private val drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    private val touchListener = MagnifierTouchListener()

    init {
        setOnTouchListener(touchListener)
    }

    override fun setActive(active: Boolean) { this.active = active }

    override fun isActive() = active

    fun setEditContext(context: EditViewContext) {
        context.setTouchEnabled(false)
        editContext = context
    }

    override fun onTransformChanged(transform: BorderTransform) {
        transformCenter = transform.position
        transformSize = transform.size
        transformScale = transform.scale
        // centerPoint is transform.position plus the transform offset; getCenter() and both button
        // positions derive from it.
        centerPoint.x = transformCenter.x + transform.offsetX
        centerPoint.y = transformCenter.y + transform.offsetY
        transformOffset.x = transform.offsetX
        transformOffset.y = transform.offsetY
        invalidate()
    }

    override fun getMinScale() = Pair(10f / 16, 10f / 16)

    override fun getMaxScale() = Pair(54f / 16, 54f / 16)

    /**
     * This returns the shared mutable point, not a copy, so callers see later transform updates,
     * and changing it would move both buttons until the next transform.
     */
    override fun getCenter(): PointF {
        return centerPoint
    }

    /**
     * zoomRect is filled only in drawZoomButton, so it stays empty until the first active draw and
     * follows the transform only as of the last draw.
     */
    override fun getSingleZoomRotateRect() = zoomRect

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawDelButton(canvas)
        drawZoomButton(canvas)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Each bitmap is recycled at most once, and the draw methods check isRecycled and skip
        // drawing afterwards.
        if (!bmpDel.isRecycled) bmpDel.recycle()
        if (!bmpZoom.isRecycled) bmpZoom.recycle()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This fires when this view or an ancestor changes visibility, so both exposures are
        // reported each time, even while the border is inactive.
        if (visibility == VISIBLE) {
            ReportHelper.Companion.reportExposure("zoom_cancel", mapOf())
            ReportHelper.Companion.reportExposure("zoom_adjust", mapOf())
        }
    }

    /**
     * 缩放按钮中心点坐标
     */
    fun zoomButtonCenter(): PointF {
        // Dividing the radius width * scale / 2 by √2 gives the x and y offsets of a point at 45°
        // on that radius. For example, with width 160 and scale 1: 80 / 1.414 ≈ 56.6, so the zoom
        // center lies 56.6 right and 56.6 down of centerPoint, 80 away.
        val radiusCompensation = transformSize.width * transformScale / 2 / sqrt(2f)
        return PointF(centerPoint.x + radiusCompensation, centerPoint.y + radiusCompensation) // 使用角度对两个按钮进行定位
    }

    /**
     * 删除按钮中心点坐标
     */
    fun delButtonCenter(): PointF {
        // The same offset in the opposite direction puts delete up and to the left, diagonally
        // across from zoom.
        val radiusCompensation = transformSize.width * transformScale / 2 / sqrt(2f)
        return PointF(centerPoint.x - radiusCompensation, centerPoint.y - radiusCompensation) // 使用角度对两个按钮进行定位
    }

    /**
     * Hit-testing uses the rectangle from the last draw, with the touch point shifted by this
     * view's x/y.
     */
    private fun containsDelButton(x: Int, y: Int) = delRect.contains(x - this.x, y - this.y)

    private fun drawDelButton(canvas: Canvas) {
        if (!active || bmpDel.isRecycled) return
        canvas.save()
        delRect.apply {
            val delButtonCenter = delButtonCenter()
            left = delButtonCenter.x - delBtnWidth / 2f
            right = delButtonCenter.x + delBtnWidth / 2f
            top = delButtonCenter.y - delBtnWidth / 2f
            bottom = delButtonCenter.y + delBtnWidth / 2f
        }
        canvas.drawFilter = drawFilter
        canvas.drawBitmap(bmpDel, null, delRect, null)
        canvas.restore()
    }

    private fun containsZoomButton(x: Int, y: Int) = zoomRect.contains(x - this.x, y - this.y)

    private fun drawZoomButton(canvas: Canvas) {
        if (!active || bmpZoom.isRecycled) return
        canvas.save()
        zoomRect.apply {
            val zoomButtonCenter = zoomButtonCenter()
            left = zoomButtonCenter.x - zoomBtnWidth / 2f
            right = zoomButtonCenter.x + zoomBtnWidth / 2f
            top = zoomButtonCenter.y - zoomBtnWidth / 2f
            bottom = zoomButtonCenter.y + zoomBtnWidth / 2f
        }
        canvas.drawFilter = drawFilter
        canvas.drawBitmap(bmpZoom, null, zoomRect, null)
        canvas.restore()
    }

    private fun cancelZoom() {
        // 只有激活状态的取消放大逻辑才需要执行
        if (editContext?.isActive() != true) return
        // The click is reported only after the cancel call, and only on this active path.
        editContext?.cancelMagnifier()
        ReportHelper.Companion.reportClick("zoom_cancel", mapOf())
    }

    inner class MagnifierTouchListener : View.OnTouchListener {
        private val downPoint = Point()
        private var pressedOnDel = false
        private var pressedOnZoom = false
        private var touchConsumed = false

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val x = event.x.toInt()
            val y = event.y.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressedOnDel = false
                    pressedOnZoom = false
                    touchConsumed = false
                    downPoint.set(x, y)
                    when {
                        // Delete wins when both rectangles hold the point. Only delete presses are
                        // consumed, so a zoom press returns false and the event carries on.
                        containsDelButton(x, y) -> {
                            pressedOnDel = true
                            touchConsumed = true
                            return true
                        }
                        containsZoomButton(x, y) -> {
                            pressedOnZoom = true
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moving past TOUCH_SLOP clears only the delete press. pressedOnZoom survives,
                    // so a drag that started on zoom still reports zoom_adjust on UP.
                    if (abs(x - downPoint.x) > TOUCH_SLOP || abs(y - downPoint.y) > TOUCH_SLOP) {
                        pressedOnDel = false
                    }
                    if (touchConsumed) return true
                }
                MotionEvent.ACTION_UP -> {
                    when {
                        pressedOnDel -> {
                            cancelZoom()
                            pressedOnDel = false
                            touchConsumed = false
                            return true
                        }
                        // This is checked before pressedOnZoom so a cancelled delete press ends
                        // silently. A zoom press never sets touchConsumed, so the two branches
                        // never both apply.
                        touchConsumed -> {
                            touchConsumed = false
                            return true
                        }
                        pressedOnZoom -> {
                            ReportHelper.Companion.reportClick("zoom_adjust", mapOf())
                            pressedOnZoom = false
                        }
                        else -> {}
                    }
                }
            }
            return false
        }
    }

    companion object {
        private const val TOUCH_SLOP = 16
    }
}
