package com.tencent.videocut.base.edit.border

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.border.BorderStyle
import app.border.EditBorderView
import app.border.RefLineStyle
import app.render.transform.EditViewTransform
import app.util.DensityUtils
import com.tencent.tavcut.composition.model.component.Size

/**
 * The frame drawn over the selected item of the preview (clip, sticker, picture in picture): a
 * rectangle at the item's position and size, turned by its rotation and grown by its scale about
 * its centre. Subclasses pick the style, add buttons and limit moves and scales.
 */
open class BorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), EditBorderView {

    open val borderStyle: BorderStyle
        get() = BorderStyle(Color.WHITE, DensityUtils.dp2px(1.5f))

    protected val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    val borderWidth: Float
        get() = borderStyle.width.toFloat()

    /** Top-left of the unscaled item in view pixels. */
    protected val itemPosition = PointF()
    var size = Size(0, 0)
    var rotate = 0f
    var scale = 1f
        @JvmName("getBorderScale") get
        @JvmName("setBorderScale") set

    /** Centre of the item, the pivot of rotation and scale. */
    val centerPointF = PointF()

    private var active = true
    private val refLineStyle = RefLineStyle()

    init {
        setWillNotDraw(false)
    }

    override fun isActive(): Boolean = active

    override fun setActive(active: Boolean) {
        this.active = active
        invalidate()
    }

    fun isBorderVisible(): Boolean = active

    /** Sets what the view draws from the item's transform. */
    override fun applyTransform(transform: EditViewTransform) {
        itemPosition.set(transform.position)
        size = transform.size
        rotate = transform.rotate
        scale = transform.scale
        centerPointF.set(itemPosition.x + size.width / 2f, itemPosition.y + size.height / 2f)
        invalidate()
    }

    /** Where a drag to ([x], [y]) may put the item; by default anywhere. */
    open fun constrainPosition(x: Float, y: Float): PointF = PointF(x, y)

    /** Where the item must go back to after a gesture; null keeps it where it is. */
    open fun getClampedOffset(): PointF? = null

    /** The scale the item must go back to after a gesture; null keeps it. */
    open fun getScaleLimit(): Float? = null

    /** The animation played when the border shows; none by default. */
    open fun createEnterAnimator(): Animator? = null

    open fun shouldDraw(): Boolean = isBorderVisible() && size.width > 0 && size.height > 0

    /** Draws the frame of the item. */
    open fun drawBorder(canvas: Canvas) {
        if (!shouldDraw()) return
        val style = borderStyle
        borderPaint.color = style.color
        borderPaint.strokeWidth = style.width.toFloat()
        val half = style.width / 2f
        canvas.save()
        canvas.rotate(rotate, centerPointF.x, centerPointF.y)
        canvas.scale(scale, scale, centerPointF.x, centerPointF.y)
        canvas.drawRect(
            RectF(itemPosition.x + half, itemPosition.y + half, itemPosition.x + size.width - half, itemPosition.y + size.height - half),
            borderPaint
        )
        canvas.restore()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawBorder(canvas)
    }

    override fun getAnimator(): Animator? = createEnterAnimator()

    override fun getScale(): Float? = scale

    override fun getPivot(): PointF? = centerPointF

    override fun getCenter(): PointF? = centerPointF

    override fun getBorderRecWidth(): Float = size.width * scale

    override fun getBorderRecHeight(): Float = size.height * scale

    override fun getMinScale(): Pair<Float, Float> = Pair(MIN_SCALE, MIN_SCALE)

    override fun getMaxScale(): Pair<Float, Float> = Pair(MAX_SCALE, MAX_SCALE)

    override fun getSingleRotateRect(): RectF? = null

    override fun getSingleZoomRotateRect(): RectF? = null

    override fun getUpDownZoomRect(): RectF? = null

    override fun getRefLineStyle(): RefLineStyle? = refLineStyle

    override fun pointAt(x: Float, y: Float): PointF = constrainPosition(x, y)

    override fun getScaleAt(deg: Float): Float? = deg

    companion object {
        const val MIN_SCALE = 0.1f
        const val MAX_SCALE = 10f
    }
}
