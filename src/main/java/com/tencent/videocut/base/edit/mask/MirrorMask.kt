/*
 * Draws two long parallel lines at the mask's top and bottom edges. The lines turn with the mask's
 * rotation, and the vertical-drag handle from BaseUpDownMask is drawn as well. The gap between the
 * lines grows or shrinks with scaleOfY about the mask centre. The lines are drawn after the base
 * class, so they sit above the children and the handle.
 */
package com.tencent.videocut.base.edit.mask

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import kotlin.math.sqrt

class MirrorMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseUpDownMask(context, attrs, defStyleAttr) {

    fun drawMirrorLines(canvas: Canvas) {
        val parent = parent.parent
        if (parent is View) {
            val l = parent.width.toFloat()
            val w = parent.height.toFloat()
            // Uses the diagonal of the view two levels up, so the lines cross the whole view at
            // any angle.
            val realSize = sqrt(l * l + w * w)

            val startX = centerPointF.x - realSize
            val endX = centerPointF.x + realSize

            canvas.save()
            canvas.rotate(rotate, centerPointF.x, centerPointF.y)

            // The top edge is position.y + (1 - scaleOfY) * h / 2. With h 200 and scaleOfY 2, that
            // is position.y - 100, and the bottom line falls at position.y + 300.
            canvas.drawLine(
                startX,
                position.y + (1 - scaleOfY) * size.height / 2,
                endX,
                position.y + (1 - scaleOfY) * size.height / 2,
                centerCirclePaint
            )
            canvas.drawLine(
                startX,
                position.y + size.height + (scaleOfY - 1) * size.height / 2,
                endX,
                position.y + size.height + (scaleOfY - 1) * size.height / 2,
                centerCirclePaint
            )

            canvas.restore()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawMirrorLines(canvas)
    }

}
