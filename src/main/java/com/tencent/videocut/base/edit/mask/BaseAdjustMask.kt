/*
 * Adds a handle bitmap to BaseUpDownMask, drawn to the right of the mask. The handle rotates with
 * the mask and is tilted a further -45 degrees. Each draw recomputes bitmapRect, maps it to its
 * rotated bounds and returns it from getLRZoomRect. The bitmap is recycled on detach and decoded
 * again on attach, and drawing is skipped while it is recycled.
 */
package com.tencent.videocut.base.edit.mask

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.RectF
import android.util.AttributeSet
import app.edit.common.Drawables
import app.util.DensityUtils

abstract class BaseAdjustMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseUpDownMask(context, attrs, defStyleAttr) {

    /**
     * Recycled on detach and decoded again on attach.
     */
    private var handleBitmap = BitmapFactory.decodeResource(resources, Drawables.btn_text_preview_area_move)
    /**
     * Only valid after a draw, since drawHandle rewrites it each frame.
     */
    private var bitmapRect = RectF()

    override fun getLRZoomRect(): RectF? {
        return bitmapRect
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawHandle(canvas)
    }

    private fun drawHandle(canvas: Canvas) {
        if (handleBitmap.isRecycled) {
            return
        }
        canvas.save()

        // Starts 7dp to the right of the unscaled right edge of the mask.
        val startX = position.x + size.width + DensityUtils.dp2px(7f)
        val startY = centerPointF.y - (handleBitmap.height / 2f)

        canvas.rotate(rotate, centerPointF.x, centerPointF.y)
        // Shifts by half the extra width from horizontal scaling, because the scaled mask grows
        // equally on both sides. For example, width 200 with scaleOfX 1.5 adds 50 px.
        bitmapRect.left = startX + (size.width * (scaleOfX - 1)) / 2f
        bitmapRect.top = startY
        bitmapRect.right = startX + handleBitmap.width + (size.width * (scaleOfX - 1)) / 2f
        bitmapRect.bottom = startY + handleBitmap.height

        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val saveCount = canvas.save()
        // This tilt applies only to the bitmap drawing. It is undone before mapRect, so bitmapRect
        // reflects only the mask rotation.
        canvas.rotate(-45f, bitmapRect.centerX(), bitmapRect.centerY())
        canvas.drawBitmap(handleBitmap, null, bitmapRect, null)
        canvas.restoreToCount(saveCount)

        // Maps the rect through the current matrix, which still holds the mask rotation, so
        // bitmapRect becomes the axis-aligned bounds of the rotated handle.
        canvas.matrix.mapRect(bitmapRect)
        canvas.restore()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (handleBitmap.isRecycled) {
            handleBitmap = BitmapFactory.decodeResource(resources, Drawables.btn_text_preview_area_move)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!handleBitmap.isRecycled) {
            handleBitmap.recycle()
        }
    }
}
