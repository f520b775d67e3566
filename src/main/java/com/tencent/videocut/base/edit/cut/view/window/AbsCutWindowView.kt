/*
 * Base view for a crop window. It stores the visible area, the content shape and the crop
 * rectangle, and onDraw paints the shade, then the subclass content, then the optional debug
 * outlines. The shade path joins the content polygon with the crop rectangle traced
 * counter-clockwise. Under WINDING fill the crop area cancels and is left clear, while the rest of
 * the content is shaded. setSize supplies the colors and stroke; until it is called the shade
 * keeps the Paint default color and the stroke width is zero.
 */
package com.tencent.videocut.base.edit.cut.view.window

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import com.tencent.videocut.base.edit.cut.view.util.Rectangle
import app.cut.rect.insetRect
import edit.cut.window.CutWindowView
/**
 * 裁剪窗口View基类
 */
abstract class AbsCutWindowView(context: Context) : View(context), CutWindowView {
    /**
     * A one-way flag: markFinished sets it, isAnimating reports it, and nothing here clears it.
     */
    private var finished: Boolean = false

    var sizeCallback: ((rectF: RectF) -> Unit)? = null

    // 可见渲染画布区域
    val visibleRect by lazy {
        RectF()
    }

    val contentRectF by lazy {
        Rectangle()  // 所有内容区域
    }

    val cutRectF by lazy {
        RectF()  // 裁剪窗口区域
    }

    private val contentPath by lazy {
        Path()
    }

    var touching = false

    var aspectRatio = false

    var cutColor = Color.WHITE

    var cutStrokeSize = 0f

    /**
     * Derived in setSize and used to widen the shade's hole so it lines up with the border stroke
     * centered on cutRectF.
     */
    private var halfStrokeWidth = 0f

    val clipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private val shadePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // 除去clip区域，整体阴影遮罩
        style = Paint.Style.FILL
    }

    private val clipPath = Path().apply {
        fillType = Path.FillType.WINDING
    }

    override fun setSize(shadeColor: Int, color: Int, strokeSize: Float) {
        clipPaint.color = color
        clipPaint.strokeWidth = strokeSize
        shadePaint.color = shadeColor
        cutColor = color
        cutStrokeSize = strokeSize
        halfStrokeWidth = strokeSize / 2f
    }

    open var drawDebug = false
        set(value) {
            field = value
            // Setting the flag redraws the view at once, so the debug outlines show or hide
            // without waiting for another change.
            invalidate()
        }

    open fun drawDebugInfo(canvas: Canvas) {
        if (!drawDebug) return
        // clipPaint is borrowed for the red and green outlines, and its color is restored
        // afterwards so the crop border keeps its color.
        val color = clipPaint.color
        clipPaint.color = Color.RED
        contentRectF.draw(canvas, clipPaint)
        clipPaint.color = Color.GREEN
        canvas.drawRect(visibleRect, clipPaint)
        clipPaint.color = color
    }

    abstract fun drawContent(canvas: Canvas)

    private val shadeRectF by lazy {
        RectF()
    }

    fun drawShade(canvas: Canvas) {
        shadeRectF.set(cutRectF)
        // The hole is cutRectF adjusted by half the stroke width, so the shade meets the edge of
        // the border line rather than its middle.
        shadeRectF.insetRect(-halfStrokeWidth)
        contentPath.set(contentRectF.buildPath())
        clipPath.reset()
        clipPath.addPath(contentPath)
        clipPath.addRect(shadeRectF, Path.Direction.CCW)
        canvas.drawPath(clipPath, shadePaint)
    }

    override fun getIsTouching(): Boolean {
        return touching
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            drawShade(it)
            drawContent(it)
            drawDebugInfo(it)
        }
    }

    override fun setAspectRatioMoving(aspectRatioMoving: Boolean) {
        aspectRatio = aspectRatioMoving
    }

    open fun setCutWindowChangeCallback(callback: (RectF) -> Unit) {
        sizeCallback = callback
    }

    /**
     * The values are copied into this view's own objects, so callers may reuse theirs. The redraw
     * is skipped when all three are equal, and the content shape is compared without regard to
     * corner order.
     */
    override fun updateRect(visibleRectF: RectF, contentRectF: Rectangle, cutRectF: RectF) {
        // 传入视图需要显示的区域、内容所有区域、裁剪窗区域
        if (this.visibleRect == visibleRectF && this.contentRectF == contentRectF && this.cutRectF == cutRectF) {
            return
        }
        this.visibleRect.set(visibleRectF)
        this.contentRectF.setFrom(contentRectF)
        this.cutRectF.set(cutRectF)
        invalidate()
    }

    fun markFinished() {
        if (finished) {
            return
        }

        finished = true
    }

    override fun isAnimating(): Boolean {
        return finished
    }

    override fun setVisibility(visible: Boolean) {
        // Hiding uses GONE rather than INVISIBLE, so the view also gives up its layout space.
        visibility = if (visible) VISIBLE else GONE
    }
}
