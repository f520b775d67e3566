/*
 * Draws a handle bitmap just above the mask's top edge for masks whose top and bottom limits
 * follow vertical gestures. The handle turns with the mask's rotation, and the bitmap is drawn
 * tilted by a further 45 degrees. dispatchDraw draws the children first and then the handle. While
 * drawing, it stores the handle's bounds in drawRect, which getUpDownZoomRect returns. The bitmap
 * is recycled on detach and decoded again on attach, so drawing is skipped in between.
 */
package com.tencent.videocut.base.edit.mask

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.RectF
import android.util.AttributeSet
import app.edit.common.Drawables
import app.util.DensityUtils

/**
 * 跟随手势在竖直方向上设置边界（上边和下边）
 */
abstract class BaseUpDownMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMask(context, attrs, defStyleAttr) {
    private var handleBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, Drawables.btn_text_preview_area_move)

    private var drawRect: RectF = RectF()

    private fun drawHandle(canvas: Canvas) {
        // After onDetachedFromWindow the bitmap is recycled, and drawing it would fail, so nothing
        // is drawn until it is decoded again on attach.
        if (handleBitmap.isRecycled) return
        canvas.save()
        //界面的实际位置
        val viewX = centerPointF.x - handleBitmap.width / 2f
        // Places the handle's bottom 7dp above the unscaled top edge, centred horizontally on the
        // mask centre.
        val viewY = position.y - handleBitmap.height - DensityUtils.dp2px(7f)

        //滑动图片时旋转
        canvas.rotate(rotate, centerPointF.x, centerPointF.y)
        drawRect.also {
            it.left = viewX
            // Moves the handle with the top edge as the mask scales about its centre. For example,
            // height 200 and scaleOfY 1.5 give (1 - 1.5) * 200 / 2 = -50, so the handle rises by
            // 50.
            it.top = viewY + (1 - scaleOfY) * size.height / 2
            it.right = viewX + handleBitmap.width
            it.bottom = viewY + handleBitmap.height + (1 - scaleOfY) * size.height / 2
        }
        canvas.drawFilter = PaintFlagsDrawFilter(0, PAINT_FLAGS)
        val savedMatrix = canvas.save()
        // This extra 45-degree turn applies only to the bitmap. It is undone before drawRect is
        // mapped, so the stored bounds do not include it.
        canvas.rotate(45f, drawRect.centerX(), drawRect.centerY())
        canvas.drawBitmap(handleBitmap, null, drawRect, null)
        canvas.restoreToCount(savedMatrix)
        // Replaces drawRect with the axis-aligned bounds of the handle under the current canvas
        // matrix, which still includes the mask rotation.
        canvas.matrix.mapRect(drawRect)
        canvas.restore()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawHandle(canvas)
    }

    override fun getUpDownZoomRect(): RectF? {
        return drawRect
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (handleBitmap.isRecycled) {
            handleBitmap = BitmapFactory.decodeResource(resources, Drawables.btn_text_preview_area_move)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees the bitmap memory while the view is off screen; onAttachedToWindow decodes it
        // again.
        if (!handleBitmap.isRecycled) handleBitmap.recycle()
    }

    companion object {
        // 加位图滤镜
        private const val PAINT_FLAGS = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
    }
}
