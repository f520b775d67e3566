/*
 * Draws a blur-strength slider track: a horizontal bar, a ban icon centred on the left edge, and
 * five dots, all centred vertically in the bounds. The bar and the dots are each drawn twice,
 * first in the default colour across the full width, then in the highlight colour clipped to
 * clipRect, whose right edge follows the progress. Both onBoundsChange and setProgress end in
 * updateClipRect, which keeps the highlighted part in step with the bounds and the 0–100 value.
 * One paint serves every step, so each step sets its colour first, and alpha and colour filter
 * also apply to the icon.
 */
package app.background.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.config2.AppContextHolder
import app.download.ResourceHelper
import app.edit.core.EditColorIds
import app.edit.core.EditDimenIds
import app.util.ThemeUtil
import kotlin.math.roundToInt

/**
 * 模糊滑条
 */
internal class BlurSeekBarDrawable(private val context: Context) : Drawable() {

    /**
     * 禁止背景模糊的icon.
     */
    private val noneIcon = BitmapFactory.decodeResource(
        AppContextHolder.getAppContext().resources,
        ThemeUtil.getThemeAttrResourceId(
            EditColorIds.te_edit_background_blur_ban_icon_image,
            context
        )
    )

    private val lineHeight =
        ResourceHelper.getDimensionPixelSize(EditDimenIds.background_blur_seekbar_line_height)
    private val dotWidth =
        ResourceHelper.getDimensionPixelSize(EditDimenIds.background_blur_seekbar_dot_width)
    private val dotHeight =
        ResourceHelper.getDimensionPixelSize(EditDimenIds.background_blur_seekbar_dot_height)
    private val highlightColor = ResourceHelper.getColor(
        ThemeUtil.getThemeAttrResourceId(
            EditColorIds.te_edit_background_blur_progress_bar_high_lighted_color,
            context
        )
    )
    private val defaultColor = ResourceHelper.getColor(
        ThemeUtil.getThemeAttrResourceId(
            EditColorIds.te_edit_background_blur_progress_bar_default_color,
            context
        )
    )

    private val drawBounds = Rect()
    /**
     * A fraction of the width, set by setProgress as value / 100.
     */
    private var progress: Float = 0.0f
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        initPaint()
    }

    private fun initPaint() {
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND //圆点
    }

    /**
     * Shares left, top and bottom with drawBounds, and only its right edge is moved by
     * updateClipRect.
     */
    private val clipRect = Rect()
    /**
     * The icon is drawn over the bar, and the dots are drawn over both.
     */
    override fun draw(canvas: Canvas) {
        drawLine(canvas)
        drawNoneIcon(canvas)
        drawDots(canvas)
    }

    override fun onBoundsChange(bounds: Rect?) {
        if (bounds == null) {
            drawBounds.setEmpty()
        } else {
            drawBounds.set(bounds)
        }

        // It is reset to the full bounds before the right edge is recomputed, so a bounds change
        // also moves the clip's left, top and bottom.
        clipRect.set(drawBounds)
        updateClipRect()
        invalidateSelf()
    }

    override fun setAlpha(i: Int) {
        paint.alpha = i
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    private fun drawNoneIcon(canvas: Canvas) {
        canvas.drawBitmap(
            noneIcon,
            (drawBounds.left - noneIcon.width / 2).toFloat(),
            (drawBounds.centerY() - noneIcon.height / 2).toFloat(), paint
        )
    }

    /**
     * 画进度线.
     */
    private fun drawLine(canvas: Canvas) {
        drawLineWithColor(canvas, defaultColor)
        canvas.save()
        canvas.clipRect(clipRect)
        drawLineWithColor(canvas, highlightColor)
        canvas.restore()
    }

    private fun drawDots(canvas: Canvas) {
        drawDotsWithColor(canvas, defaultColor)
        canvas.save()
        canvas.clipRect(clipRect)
        drawDotsWithColor(canvas, highlightColor)
        canvas.restore()
    }

    private fun drawLineWithColor(canvas: Canvas, color: Int) {
        // 从中间开始画
        val left: Int = noneIcon.width / 2 + drawBounds.left
        // The bar is lineHeight tall and centred on the vertical middle of the bounds.
        val top: Int = drawBounds.centerY() - lineHeight / 2
        val right: Int = drawBounds.right
        val bottom: Int = top + lineHeight

        paint.color = color
        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
    }

    /**
     * 用指定颜色从右往左画5个点.
     */
    private fun drawDotsWithColor(canvas: Canvas, color: Int) {
        val centerY = drawBounds.centerY().toFloat()
        // The width is split into five steps and the dots start at the right edge. For a width of
        // 300 they sit at 300, 240, 180, 120 and 60 from the left, so no dot lands on the icon at
        // the left edge.
        val space = drawBounds.width().toFloat() / dotCount
        var startX = drawBounds.right.toFloat()

        paint.color = color
        val dotHeightUnit = dotHeight shr 1
        val top = (centerY - dotHeightUnit)
        val bottom = top + dotHeight

        for (i in 0 until dotCount) {
            // Each dot is centred on startX and rounded to whole pixels.
            val left = (startX - (dotWidth shr 1)).roundToInt()
            val right = left + dotWidth
            canvas.drawRect(left.toFloat(), top, right.toFloat(), bottom, paint)
            startX -= space
        }
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    fun setProgress(value: Int) {
        // The value is not clamped. For example, 40 gives 0.4, and 150 gives 1.5, which puts the
        // clip's right edge past the bounds.
        progress = value / 100F

        updateClipRect()
    }

    private fun updateClipRect() {
        // With left 0, width 300 and progress 0.4, the right edge is 120, so only the first 120
        // pixels are drawn in the highlight colour.
        clipRect.right = (drawBounds.left + (drawBounds.width() * progress)).roundToInt()
    }

    companion object {
        private const val dotCount = 5
    }
}
