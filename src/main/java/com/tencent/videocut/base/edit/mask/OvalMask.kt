/*
 * Draws an ellipse outline around the mask's scaled bounds, turned with the mask's rotation about
 * its centre. It also holds an EditViewContext. The context is flagged as attached when it is set
 * and as detached when this view leaves the window.
 */
package com.tencent.videocut.base.edit.mask

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import com.tencent.videocut.base.edit.border.EditViewContext

class OvalMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAdjustMask(context, attrs, defStyleAttr) {

    private var editContext: EditViewContext? = null

    fun setEditContext(context: EditViewContext) {
        editContext = context
        context.setMaskAttached(true)
    }

    fun drawOvalBorder(canvas: Canvas) {
        canvas.save()
        //再通过旋转将预览区内容旋转回去,同时包含滑动移动以及选中时矩形框的旋转
        canvas.rotate(rotate, centerPointF.x, centerPointF.y)

        // The bounds grow equally on both sides of the centre. For example, width 100 and scaleOfX
        // 1.5 give 25 extra on the left and on the right.
        val horizontalScale = (scaleOfX - 1) * size.width / 2
        val verticalScale = (scaleOfY - 1) * size.height / 2
        val left = position.x - horizontalScale
        val top = position.y - verticalScale
        val right = position.x + size.width + horizontalScale
        val bottom = position.y + size.height + verticalScale

        val rect = RectF(left, top, right, bottom)

        canvas.drawOval(rect, centerCirclePaint)


        canvas.restore()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawOvalBorder(canvas)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // If setEditContext was never called, detaching reports nothing.
        editContext?.setMaskAttached(false)
    }
}
