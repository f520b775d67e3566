/*
 * Builds and draws a template's border as a cached path. The border is a rectangle inset by half
 * the stroke width, rotated and then scaled about its own centre, and clipped to the view's
 * measured bounds. The path is rebuilt whenever applyTransform or onMeasure runs, and drawBorder
 * only strokes the last path that was built.
 */
package com.tencent.videocut.base.edit.border

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import app.render.transform.EditViewTransform

/**
 * 模板边框界面
 */
class TemplateDashBorderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : DashBorderView(context, attributeSet, defStyleAttr) {
    /**
     * Reused for every rebuild: updatePath resets and refills it, and drawBorder reads it.
     */
    private val curPath: Path by lazy {
        Path()
    }

    /**
     * The parent must store the new transform first, because updatePath reads position, size,
     * rotate and scale.
     */
    override fun applyTransform(transform: EditViewTransform) {
        super.applyTransform(transform)
        updatePath()
    }

    // 按位置、旋转和缩放重建边框路径，并裁剪到视图范围内
    fun updatePath() {
        // The stroke is centred on the path, so an inset of half its width keeps the line inside
        // the box. For example, position (10,20), size 100x50 and borderWidth 4 give left 12,
        // right 108, top 22 and bottom 68.
        val halfStroke = borderWidth / 2
        val drawRectF = RectF().apply {
            left = position.x + halfStroke
            right = position.x + size.width - halfStroke
            top = position.y + halfStroke
            bottom = position.y + size.height - halfStroke
        }
        val matrix = Matrix().apply {
            val cx = position.x + size.width / 2
            val cy = position.y + size.height / 2
            // Rotation is applied before scaling, and both use the box centre as the pivot:
            // (60,45) in the example above.
            postRotate(rotate, cx, cy)
            postScale(scale, scale, cx, cy)
        }

        curPath.reset()
        curPath.addRect(drawRectF, Path.Direction.CW)
        curPath.transform(matrix)
        val screenRect = Path().apply {
            addRect(RectF(0F, 0F, measuredWidth.toFloat(), measuredHeight.toFloat()), Path.Direction.CW)
        }
        // Before the view is measured, measuredWidth and measuredHeight are 0, so the intersection
        // is empty; onMeasure rebuilds the path once real bounds exist.
        curPath.op(screenRect, Path.Op.INTERSECT)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updatePath()
    }

    override fun drawBorder(canvas: Canvas) {
        if (!shouldDraw()) return
        canvas.drawPath(curPath, borderPaint)
    }
}
