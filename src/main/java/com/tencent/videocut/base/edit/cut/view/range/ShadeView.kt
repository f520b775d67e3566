/*
 * Paints a shade over shadeRect with a rounded-rectangle hole at hollowRect. The shade path adds
 * the outer rectangle clockwise and the hole counter-clockwise, and it uses WINDING fill, so the
 * hole's winding number sums to zero and stays unpainted. onLayout fills shadeRect with the whole
 * view only while it is still empty. setHollowRect moves the hole, and can also replace the shade
 * area and corner radius, before it requests a redraw.
 */
package com.tencent.videocut.base.edit.cut.view.range

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.tencent.videocut.base.edit.R

/**
 * 阴影遮罩View
 */
class ShadeView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, set, defStyleAttr) {

    private val bounds = RectF()  // View自身的区域

    private val hollowRect = RectF()  // 空心的区域

    private val shadeRect = RectF()  // 绘制阴影遮罩的区域

    private val path = Path().apply {
        // Under WINDING the opposite directions used in drawShade cancel inside the hole, so only
        // the ring between the two shapes is filled.
        fillType = Path.FillType.WINDING  // 填充全部区域
    }

    private val shadePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY  // 默认阴影为灰色
        style = Paint.Style.FILL  // 全部填充
    }

    private var cornerRadius: Float = 0F  // 阴影圆角

    init {
        set?.let { attrs ->
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadeView)
            shadePaint.color = typedArray.getColor(R.styleable.ShadeView_hollowShadeColor, shadePaint.color)
            // The corner radius is read as a whole pixel offset, so a fractional dimension is cut
            // to an int before it becomes a Float.
            cornerRadius = typedArray.getDimensionPixelOffset(R.styleable.ShadeView_hollowCorner, 0).toFloat()
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            drawShade(it)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            bounds.set(0F, 0F, (right - left).toFloat(), (bottom - top).toFloat())
            // The shade area takes the view bounds only while it is empty, so a later size change
            // never overwrites a shade area given through setHollowRect.
            if (shadeRect.isEmpty) shadeRect.set(bounds)
        }
    }

    /**
     * 设置需要空心绘制的位置
     * @param rect 空心的位置
     * @param shadeRect 阴影遮罩的位置
     * @param cornerRadius 阴影圆角
     */
    fun setHollowRect(rect: RectF, shadeRect: RectF?, cornerRadius: Float? = null) {
        // A shade area that is null or does not fully contain the hole is ignored and the previous
        // one is kept; for example, the hole (10,10,50,50) with the shade (0,0,40,40) leaves
        // shadeRect unchanged.
        if (shadeRect != null && shadeRect.contains(rect)) this.shadeRect.set(shadeRect)
        this.hollowRect.set(rect)
        if (cornerRadius != null) this.cornerRadius = cornerRadius
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate()
    }

    /**
     * 绘制阴影遮罩效果
     */
    private fun drawShade(canvas: Canvas) {
        // The path is rebuilt on every draw because the hole, shade area and radius can change
        // between frames.
        path.reset()
        // 绘制大范围的矩形
        path.addRect(shadeRect, Path.Direction.CW)
        // 绘制空心圆角矩形
        path.addRoundRect(hollowRect, cornerRadius, cornerRadius, Path.Direction.CCW)
        canvas.drawPath(path, shadePaint)
    }
}
