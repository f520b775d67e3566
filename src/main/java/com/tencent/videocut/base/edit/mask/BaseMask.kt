/*
 * Provides an EditBorderView overlay that draws a center circle and a spin button below the mask.
 * Both use the position, size, rotation and scale that applyTransform stores. Many EditBorderView
 * queries return constant values such as true, null or -1. getScaleAt snaps an angle to the
 * nearest multiple of 45 degrees when it is within 2 degrees. pointAt snaps a point to the
 * parent's center line when it is within a density-based threshold. The spin bitmap is recycled on
 * detach and decoded again on attach.
 */
package com.tencent.videocut.base.edit.mask

import android.animation.Animator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.res5.ColorRes
import app.edit.common.Drawables
import app.border.BorderStyle
import app.border.EditBorderView
import app.border.RefLineStyle
import app.render.transform.EditViewTransform
import app.util.DensityUtils
import com.tencent.tavcut.composition.model.component.Size
import kotlin.math.abs

abstract class BaseMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), EditBorderView {

    /**
     * 2dp converted to pixels.
     */
    val defStrokeWidth = DensityUtils.dp2px(2f).toFloat()
    var rotate = 0f
    /**
     * Lazy, so the paint is created on first draw and reads the theme color from resources at that
     * point.
     */
    protected val centerCirclePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = resources.getColor(ColorRes.common_theme_c1)
            strokeWidth = defStrokeWidth
        }
    }

    private var spinBitmap = BitmapFactory.decodeResource(resources, Drawables.btn_edit_mask_spin)
    /**
     * Filled in by drawSpinButton and returned by getSingleRotateRect, so it holds meaningful
     * bounds only after the first draw.
     */
    private val singleRotateRect = RectF()

    var position = PointF()
    var size = Size(0, 0)

    /**
     * Recomputed in applyTransform as position plus half the size. For example, position (100, 50)
     * and size 200x80 give (200, 90).
     */
    private val centerPoint = PointF()
    var scaleOfX = 1f
    var scaleOfY = 1f
    private val centerCircleRadius = DensityUtils.dp2px(6.5f).toFloat()
    private val borderOffset = DensityUtils.dp2px(7f)
    private val referenceLine: RefLineStyle = RefLineStyle().apply {
        startX = DensityUtils.dp2px(45f).toFloat()
        startY = DensityUtils.dp2px(1f).toFloat()
        endX = DensityUtils.dp2px(45f).toFloat()
        endY = DensityUtils.dp2px(1f).toFloat()
        color = ContextCompat.getColor(context, ColorRes.border_view_reference_line_color)
    }
    /**
     * Includes 360 so that angles just below 360 snap to 360 rather than falling through
     * unchanged.
     */
    private val adsorptionDegrees = floatArrayOf(0f, 45f, 90f, 135f, 180f, 225f, 270f, 315f, 360f)

    companion object {
        // Equals 8dp in pixels (2dp times 4).
        private val ADSORB_THRESHOLD = DensityUtils.dp2px(2f) * 4f
    }

    private fun drawCenterCircle(canvas: Canvas) {
        canvas.drawCircle(centerPoint.x, centerPoint.y, centerCircleRadius, centerCirclePaint)
    }

    private fun drawSpinButton(canvas: Canvas) {
        if (spinBitmap.isRecycled) {
            return
        }
        canvas.save()
        // Centers the button horizontally on the mask center.
        val left = centerPoint.x - spinBitmap.width / 2f
        // Despite its name, this is the vertical top: 7dp below the unscaled bottom edge of the
        // mask.
        val right = position.y + size.height + borderOffset

        canvas.rotate(rotate, centerPoint.x, centerPoint.y)
        singleRotateRect.left = left
        // Shifts down by half the extra height from vertical scaling. For example, height 100 with
        // scaleOfY 2 adds 50 px.
        singleRotateRect.top = right + (size.height.toFloat() * (scaleOfY - 1)) / 2f
        singleRotateRect.right = left + spinBitmap.width
        singleRotateRect.bottom = right + spinBitmap.height + (size.height.toFloat() * (scaleOfY - 1)) / 2f

        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(spinBitmap, null, singleRotateRect, null)

        // Converts the rect to the rotated button's axis-aligned bounds before the rotation is
        // undone.
        canvas.matrix.mapRect(singleRotateRect)
        canvas.restore()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawCenterCircle(canvas)
        drawSpinButton(canvas)
    }

    override fun isActive(): Boolean {
        return true
    }

    override fun getScale(): Float? {
        return null
    }

    override fun getPivot(): PointF? {
        return null
    }

    /**
     * Returns the first snap angle within 2 degrees, otherwise the input unchanged. For example,
     * 44.5 returns 45 and 30 returns 30.
     */
    override fun getScaleAt(deg: Float): Float? {
        return adsorptionDegrees.firstOrNull { abs(deg - it) < 2 } ?: deg
    }

    override fun setActive(active: Boolean) {}

    /**
     * Snaps x to (parentWidth - width) / 2, the left position that centers the mask, when x is
     * within ADSORB_THRESHOLD of it; y is handled the same way. For example, parent width 1080 and
     * width 400 give 340, so x = 345 snaps to 340 whenever the threshold exceeds 5 px. The
     * divisions are integer, and the cast throws if the parent is not a ViewGroup.
     */
    override fun pointAt(x: Float, y: Float): PointF {
        return PointF(x, y).apply {
            //X
            if (abs(x + ((size.width - (parent as ViewGroup).width) / 2)) < ADSORB_THRESHOLD) {
                this.x = (((parent as ViewGroup).width - size.width) / 2).toFloat()
            }
            //Y
            if (abs(y + ((size.height - (parent as ViewGroup).height) / 2)) < ADSORB_THRESHOLD) {
                this.y = (((parent as ViewGroup).height - size.height) / 2).toFloat()
            }
        }
    }

    override fun getAnimator(): Animator? = null

    override fun getCenter(): PointF {
        return centerPoint
    }

    /**
     * The scale bounds and border sizes below are the constant -1 here; subclasses can override
     * them.
     */
    override fun getMaxScale(): Pair<Float, Float> {
        return Pair(-1f, -1f)
    }

    override fun getMinScale(): Pair<Float, Float> {
        return Pair(-1f, -1f)
    }

    override fun getBorderRecWidth(): Float {
        return -1f
    }

    override fun getBorderRecHeight(): Float {
        return -1f
    }

    override fun getSingleZoomRotateRect(): RectF? = null

    override fun getSingleRotateRect(): RectF = singleRotateRect

    override fun getUpDownZoomRect(): RectF? = null

    override fun getLRZoomRect(): RectF? = null

    override fun getRefLineStyle(): RefLineStyle {
        return referenceLine
    }

    open fun getBorderStyle(): BorderStyle = BorderStyle(0, 0)

    /**
     * Stores the transform, rebuilds the center from the unscaled size and requests a redraw so
     * both drawn parts follow the new state.
     */
    override fun applyTransform(transform: EditViewTransform) {
        position = transform.position
        size = transform.size
        rotate = transform.rotate
        scaleOfX = transform.scaleX
        scaleOfY = transform.scaleY

        centerPoint.x = position.x + size.width / 2f
        centerPoint.y = position.y + size.height / 2f
        invalidate()
    }

    /**
     * Redraws after decoding again, because a draw made while the bitmap was recycled skipped the
     * button.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (spinBitmap.isRecycled) {
            spinBitmap = BitmapFactory.decodeResource(resources, Drawables.btn_edit_mask_spin)
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!spinBitmap.isRecycled) {
            spinBitmap.recycle()
        }
    }

    /**
     * Returns the same PointF object, not a copy, so callers see the updates that applyTransform
     * makes in place.
     */
    val centerPointF: PointF
        get() = centerPoint
}
