/*
 * Draws a rectangular mask with rounded corners and a corner handle bitmap, and lets the user drag
 * that handle to change the corner ratio. applyTransform stores cornerRatio before passing the
 * transform on, and dispatchDraw then draws the outline and the handle from the shared position,
 * size, scale and rotate values. drawFillet leaves bitmapRect holding the handle's rotated bounds,
 * which containsPoint reads for the touch listener, so hit testing follows the last draw. A drag
 * writes a new cornerRatio into the edit context's transform, and lifting or cancelling calls
 * finishDrag.
 */
package com.tencent.videocut.base.edit.mask

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.tencent.videocut.base.edit.border.EditViewContext

import app.cut.rect.mapPoint
import app.edit.common.Drawables
import app.render.transform.EditViewTransform
import app.util.DensityUtils

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class RectMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAdjustMask(context, attrs, defStyleAttr) {
    /**
     * Decoded at construction, recycled on detach and decoded again on reattach; drawFillet skips
     * drawing while it is recycled.
     */
    private var filletBitmap: Bitmap = BitmapFactory.decodeResource(
        resources, Drawables.btn_edit_mask_fillet
    )

    /**
     * Fraction of the smaller scaled half side used as the corner radius; the drag clamps it to
     * 0..1.
     */
    private var cornerRatio: Float = 0f

    /**
     * Holds the handle's drawn rectangle, then after mapRect its canvas-mapped bounds used for hit
     * testing.
     */
    private var bitmapRect: RectF = RectF()

    private val handleSize = DensityUtils.dp2px(40f)

    private val matrix = Matrix()

    private var editContext: EditViewContext? = null

    /**
     * Reset for each move event before the corner is mapped.
     */
    private val touchListener = MaskTouchListener()

    init {
        setOnTouchListener(touchListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (filletBitmap.isRecycled) {
            filletBitmap = BitmapFactory.decodeResource(resources, Drawables.btn_edit_mask_fillet)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!filletBitmap.isRecycled) {
            filletBitmap.recycle()
        }
        // Pairs with setEditContext, which turns listening on.
        editContext?.setListening(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawOutline(canvas)
        drawFillet(canvas)
    }

    override fun applyTransform(transform: EditViewTransform) {
        cornerRatio = transform.cornerRatio
        super.applyTransform(transform)
    }

    private fun drawOutline(canvas: Canvas) {
        canvas.save()
        canvas.rotate(rotate, this.centerPointF.x, this.centerPointF.y)
        // 实际显示的边界
        val left = this.position.x - (scaleOfX - 1) * size.width / 2f
        val top = this.position.y - (scaleOfY - 1) * size.height / 2f
        val right = this.position.x + this.size.width + (scaleOfX - 1) * size.width / 2f
        val bottom = this.position.y + this.size.height + (scaleOfY - 1) * size.height / 2f
        // With cornerRatio 0.5, size 200x100 and scale 1, min(100, 50) * 0.5 gives 25.
        val radius = cornerRatio * min(size.width / 2f * scaleOfX, size.height / 2f * scaleOfY)
        canvas.drawRoundRect(RectF(left, top, right, bottom), radius, radius, centerCirclePaint)
        canvas.restore()
    }

    private fun drawFillet(canvas: Canvas) {
        if (filletBitmap.isRecycled) {
            return
        }
        canvas.save()
        // Places the bitmap just above and left of the unscaled top-left corner; the lines below
        // shift it by the scale growth and by cr diagonally outward.
        val cx = this.position.x - filletBitmap.width
        val cy = this.position.y - filletBitmap.height

        canvas.rotate(rotate, this.centerPointF.x, this.centerPointF.y)
        val cr = getRadiusDistance()
        bitmapRect.left = cx - (scaleOfX - 1) * size.width / 2f - cr
        bitmapRect.top = cy - (scaleOfY - 1) * size.height / 2f - cr
        bitmapRect.right = cx + filletBitmap.width - (scaleOfX - 1) * size.width / 2f - cr
        bitmapRect.bottom = cy + filletBitmap.height - (scaleOfY - 1) * size.height / 2f - cr
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(filletBitmap, null, bitmapRect, null)
        // Canvas.getMatrix returns a copy, and mapRect rewrites bitmapRect in place, so it ends
        // as the rotated handle's bounds that containsPoint tests.
        canvas.matrix.mapRect(bitmapRect)
        canvas.restore()
    }

    private fun getRadiusDistance(): Float {
        // An empty size gives no offset; otherwise the offset is handleSize times cornerRatio, so
        // a ratio of 1 moves the handle a full handle size out.
        return if (size.width == 0 && size.height == 0) {
            0f
        } else {
            val bestHandle = handleSize
            bestHandle * cornerRatio
        }
    }

    private fun cosSign(angle: Float): Int {
        // Gives 1 for angle 0 because cos 45° is positive, and -1 for 90 because cos 135° is
        // negative, which flips the horizontal drag direction with rotation.
        return if (cos(angle * (PI / 180) + PI / 4) >= 0) 1 else -1
    }

    private fun sinSign(angle: Float): Int {
        // Gives 1 for angle 0 and -1 for 180, as sin 225° is negative.
        return if (sin(angle * (PI / 180) + PI / 4) >= 0) 1 else -1
    }

    /**
     * 点击是否落在圆角按钮上
     */
    internal fun containsPoint(x: Float, y: Float): Boolean {
        // Shifts the point by the view's x and y, then tests it against the bitmapRect left by the
        // last drawFillet.
        return bitmapRect.contains(
            x - this.x,
            y - this.y
        )
    }

    fun setEditContext(editContext: EditViewContext) {
        this.editContext = editContext
        editContext.setListening(true)
    }

    inner class MaskTouchListener : View.OnTouchListener {
        private var dragging = false

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Only a press on the handle starts a drag; any other press falls through and
                    // returns false.
                    if (containsPoint(e.x, e.y)) {
                        dragging = true
                        return true
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (dragging) {
                        dragging = false
                        editContext?.finishDrag()
                        return true
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    if (dragging) {
                        matrix.reset()
                        matrix.postScale(scaleOfX, scaleOfY, centerPointF.x, centerPointF.y)
                        matrix.postRotate(rotate, centerPointF.x, centerPointF.y)
                        // Scaling then rotating position about the centre gives the mask's
                        // on-screen top-left corner, which the handle sits beside.
                        val (mx, my) = matrix.mapPoint(position.x, position.y)
                        // Distances are in handle units: at rotate 0, a touch half a handle left
                        // of the corner and one handle above it gives xd 0.5, yd 1 and ratio 0.5.
                        val xd = ((mx - e.x) * cosSign(rotate)) / handleSize
                        val yd = (my - e.y) * sinSign(rotate) / handleSize
                        val ratio = min(xd, yd).coerceIn(0f, 1f)

                        // A missing transform falls back to a default one, but the new ratio is
                        // stored only when editContext is set.
                        val transform = editContext?.transform ?: EditViewTransform()
                        editContext?.transform = transform.copy(cornerRatio = ratio)
                        return true
                    }
                }

                else -> Unit
            }
            return false
        }
    }
}
