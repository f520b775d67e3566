/*
 * Draws a straight line through the mask centre that turns with the mask's rotation and leaves a
 * small gap around the centre. Scaling is locked at 1 on both axes. The min and max scale both
 * return 1, and applyTransform sets both factors back to 1 after the base class has applied the
 * transform.
 */
package com.tencent.videocut.base.edit.mask

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import app.render.transform.EditViewTransform
import app.util.DensityUtils
import kotlin.math.sqrt

/**
 * 跟随手势在任意方向上设置任意边界
 */
class LinearMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMask(context, attrs, defStyleAttr) {

    private val halfGap = DensityUtils.dp2px(6.5f)

    override fun applyTransform(transform: EditViewTransform) {
        super.applyTransform(transform)
        scaleOfX = 1f
        scaleOfY = 1f
    }

    override fun getMinScale() = Pair(1f, 1f)

    override fun getMaxScale() = Pair(1f, 1f)

    fun drawLines(canvas: Canvas) {
        val currentParent = parent.parent
        // Measures the view two levels up. If that parent is not a View, no line is drawn.
        if (currentParent is View) {
            val l = currentParent.width.toFloat()
            val w = currentParent.height.toFloat()
            // The diagonal of that view is long enough to reach its edges at any rotation. For
            // example, 1080 by 1920 gives about 2203 on each side of the centre.
            val realSize = sqrt(l * l + w * w)

            val startX = centerPointF.x - realSize
            val endX = centerPointF.x + realSize

            canvas.save()
            canvas.rotate(rotate, centerPointF.x, centerPointF.y)

            // The two segments stop halfGap short of the centre on either side, leaving a 13dp
            // gap.
            canvas.drawLine(
                startX, centerPointF.y,
                centerPointF.x - halfGap, centerPointF.y, centerCirclePaint
            )
            canvas.drawLine(
                centerPointF.x + halfGap, centerPointF.y,
                endX, centerPointF.y, centerCirclePaint
            )

            canvas.restore()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawLines(canvas)
    }

}
