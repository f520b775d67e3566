package app.tagview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/**
 * One text tag of a TagView: its text, an optional own style (else the view's default), the
 * background rectangle the view lays it out in, and the text layout last built for it.
 */
class TextTag(val text: String, val style: TagStyle? = null) {

    val bgRectF = RectF()
    private var layout: StaticLayout? = null

    private fun styleOr(defaultStyle: TagStyle) = style ?: defaultStyle

    /** Lays the text out on one line at most [maxWidth] wide, after applying the tag's text style. */
    fun buildLayout(textPaint: TextPaint, maxWidth: Int, defaultStyle: TagStyle): StaticLayout {
        styleOr(defaultStyle).applyTextStyle(textPaint)
        val tagStyle = styleOr(defaultStyle)
        val textMax = (maxWidth - tagStyle.paddingLeft - tagStyle.paddingRight).coerceAtLeast(0)
        val width = kotlin.math.ceil(StaticLayout.getDesiredWidth(text, textPaint)).toInt().coerceAtMost(textMax)
        return StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setMaxLines(1)
            .build()
            .also { layout = it }
    }

    fun addHorizontalPadding(width: Int, defaultStyle: TagStyle): Int =
        width + styleOr(defaultStyle).paddingLeft + styleOr(defaultStyle).paddingRight

    fun addVerticalPadding(height: Int, defaultStyle: TagStyle): Int =
        height + styleOr(defaultStyle).paddingTop + styleOr(defaultStyle).paddingBottom

    /** Fills [bgRectF] with the background colour, with round ends. */
    fun drawBackground(canvas: Canvas, paint: Paint, defaultStyle: TagStyle) {
        styleOr(defaultStyle).applyBgColor(paint)
        val radius = bgRectF.height() / 2
        canvas.drawRoundRect(bgRectF, radius, radius, paint)
    }

    /** Draws the text inside [bgRectF], after its padding. */
    fun drawText(canvas: Canvas, textPaint: TextPaint, defaultStyle: TagStyle) {
        val textLayout = layout ?: return
        val tagStyle = styleOr(defaultStyle)
        tagStyle.applyTextStyle(textPaint)
        canvas.save()
        canvas.translate(bgRectF.left + tagStyle.paddingLeft, bgRectF.top + tagStyle.paddingTop)
        textLayout.draw(canvas)
        canvas.restore()
    }
}
