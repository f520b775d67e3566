/*
 * Image view that clips its content to a rectangle with a separate radius for each corner. Radii
 * come from XML attributes in the constructor or from the properties, each of which schedules a
 * redraw. onDraw clips the canvas before the image is painted and skips clipping when no radius is
 * above zero.
 */
package com.tencent.libui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.libui.R

class RandomRoundImageView @JvmOverloads constructor(
    ctx: Context, set: AttributeSet? = null, i: Int = 0
) : AppCompatImageView(ctx, set, i) {

    /**
     * Radius in pixels; XML values are read with getDimensionPixelOffset, which truncates to whole
     * pixels.
     */
    var leftTopCorner = 0f
        set(value) {
            field = value
            postInvalidate()
        }
    var rightTopCorner = 0f
        set(value) {
            field = value
            postInvalidate()
        }
    var rightBottomCorner = 0f
        set(value) {
            field = value
            postInvalidate()
        }
    var leftBottomCorner = 0f
        set(value) {
            field = value
            postInvalidate()
        }
    private var clipPath = Path()

    init {
        // A null attribute set is accepted here, and every corner then defaults to 0.
        context.theme.obtainStyledAttributes(
            set, R.styleable.RandomRoundImageView, 0, 0
        ).run {
            leftTopCorner =
                getDimensionPixelOffset(R.styleable.RandomRoundImageView_leftTopCorner, 0).toFloat()
            rightTopCorner =
                getDimensionPixelOffset(R.styleable.RandomRoundImageView_rightTopCorner, 0).toFloat()
            rightBottomCorner =
                getDimensionPixelOffset(R.styleable.RandomRoundImageView_rightBottomCorner, 0).toFloat()
            leftBottomCorner =
                getDimensionPixelOffset(R.styleable.RandomRoundImageView_leftBottomCorner, 0).toFloat()
            recycle()
        }
    }

    /**
     * 同时设置四个角的圆角半径
     */
    fun setCorners(leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float) {
        leftTopCorner = leftTop
        rightTopCorner = rightTop
        rightBottomCorner = rightBottom
        leftBottomCorner = leftBottom

        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The clip must be applied before super.onDraw so the image is painted only inside the
        // path.
        if (leftTopCorner > 0 || rightTopCorner > 0 || rightBottomCorner > 0 || leftBottomCorner > 0) {
            clipToRoundRect(canvas)
        }
        super.onDraw(canvas)
    }

    fun clipToRoundRect(canvas: Canvas) {
        clipPath.reset()
        // Path.addRoundRect takes an x and a y radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left, so each value appears twice and the corners are circular.
        val radiuses = floatArrayOf(
            leftTopCorner, leftTopCorner,
            rightTopCorner, rightTopCorner,
            rightBottomCorner, rightBottomCorner,
            leftBottomCorner, leftBottomCorner
        )

        // 把矩形的圆角画到clip path中，再把Image绘制到clip path之内
        clipPath = Path()
        // The rectangle covers the whole view, padding included.
        clipPath.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()), radiuses, Path.Direction.CW
        )
        canvas.clipPath(clipPath)
    }
}
