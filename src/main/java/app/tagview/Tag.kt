/*
 * A single tag made of text, an optional style that overrides a shared default, and the one-line
 * layout and background rectangle used to draw it. buildLayout must run first: it styles the
 * paint, measures the text and stores staticLayout, and both draw methods do nothing while that is
 * null. bgRectF is never set here, so the draw methods use it as given. drawBackground fills it as
 * a pill, and drawText draws the layout inset by the left and top padding.
 */
package app.tagview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import kotlin.math.ceil

data class Tag(
    val text: CharSequence,
    val style: TagStyle? = null,
    var staticLayout: StaticLayout? = null,
    val bgRectF: RectF = RectF(),
) {
    fun addVerticalPadding(
        height: Int,
        defaultStyle: TagStyle,
    ): Int {
        // Example: height 40 with top and bottom padding of 6 each returns 52.
        var height = height
        height += resolvePaddingTop(defaultStyle)
        height += resolvePaddingBottom(defaultStyle)

        return height
    }

    fun addHorizontalPadding(
        width: Int,
        defaultStyle: TagStyle,
    ): Int {
        var width = width
        width += resolvePaddingLeft(defaultStyle)
        width += resolvePaddingRight(defaultStyle)

        return width
    }

    /**
     * A set style wins as a whole: its padding is used even when it is zero, and the default is
     * then not consulted.
     */
    fun resolvePaddingRight(defaultStyle: TagStyle): Int {
        return if (style != null) style.paddingRight else defaultStyle.paddingRight
    }

    fun resolvePaddingBottom(defaultStyle: TagStyle): Int {
        return if (style != null) style.paddingBottom else defaultStyle.paddingBottom
    }

    fun resolvePaddingLeft(defaultStyle: TagStyle): Int {
        return if (style != null) style.paddingLeft else defaultStyle.paddingLeft
    }

    fun resolvePaddingTop(defaultStyle: TagStyle): Int {
        return if (style != null) style.paddingTop else defaultStyle.paddingTop
    }

    fun buildLayout(
        textPaint: TextPaint,
        maxTagWidth: Int,
        defaultStyle: TagStyle,
    ): StaticLayout {
        // The default is applied first, then the tag's style overwrites the same paint fields.
        // Because applyTextStyle sets all three fields, a set style fully replaces the default,
        // and the paint stays in this state after return.
        defaultStyle.applyTextStyle(textPaint)
        style?.applyTextStyle(textPaint)
        // Uses the natural single-line text width, capped so that text plus horizontal padding
        // fits maxTagWidth. Example: text 120, max 100, padding 8 + 8 gives 84.
        val measureWidth = Math.min(
            ceil(StaticLayout.getDesiredWidth(text, textPaint)).toInt(),
            maxTagWidth - resolvePaddingLeft(defaultStyle) - resolvePaddingRight(defaultStyle)
        )

        // From API 23 the builder gives one centered line, ellipsized at the end within
        // measureWidth.
        val singleLineLayout: StaticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(text, 0, text.length, textPaint, measureWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0f, 1.0f)
                .setIncludePad(true)
                .setMaxLines(1)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setEllipsizedWidth(measureWidth)
                .build()
        } else {
            try {
                // Below API 23, the hidden constructor that takes a text direction and a line cap
                // is found by reflection to get the same one-line limit. Any failure falls back to
                // the public constructor, which ellipsizes but takes no line cap.
                val ctor = StaticLayout::class.java.getConstructor(
                    CharSequence::class.java,
                    Int::class.java,
                    Int::class.java,
                    TextPaint::class.java,
                    Int::class.java,
                    Layout.Alignment::class.java,
                    TextDirectionHeuristic::class.java,
                    Float::class.java,
                    Float::class.java,
                    Boolean::class.java,
                    TextUtils.TruncateAt::class.java,
                    Int::class.java,
                    Int::class.java
                )
                ctor.isAccessible = true
                ctor.newInstance(
                    text,
                    0,
                    text.length,
                    textPaint,
                    measureWidth,
                    Layout.Alignment.ALIGN_CENTER,
                    TextDirectionHeuristics.FIRSTSTRONG_LTR,
                    1.0f,
                    0.0f,
                    true,
                    TextUtils.TruncateAt.END,
                    measureWidth,
                    1
                )
            } catch (t: Throwable) {
                StaticLayout(
                    text,
                    0,
                    text.length,
                    textPaint,
                    measureWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f,
                    true,
                    TextUtils.TruncateAt.END,
                    measureWidth
                )
            }
        }

        return singleLineLayout.also {
            staticLayout = it
        }
    }

    fun drawBackground(canvas: Canvas?, paint: Paint, defaultStyle: TagStyle) {
        if (canvas == null) return
        if (staticLayout != null) {
            defaultStyle.applyBgColor(paint)
            style?.applyBgColor(paint)
            // A corner radius of half the height turns the short ends into full semicircles.
            canvas.drawRoundRect(
                bgRectF,
                bgRectF.height() / 2,
                bgRectF.height() / 2,
                paint
            )
        }
    }

    fun drawText(canvas: Canvas?, textPaint: TextPaint, defaultStyle: TagStyle) {
        if (canvas == null) return
        if (staticLayout != null) {
            defaultStyle.applyTextStyle(textPaint)
            style?.applyTextStyle(textPaint)
            // Save and restore confine the translate to this tag, so the next tag draws from the
            // canvas's own origin.
            val saveCount = canvas.save()
            canvas.translate(
                bgRectF.left + resolvePaddingLeft(defaultStyle),
                bgRectF.top + resolvePaddingTop(defaultStyle).toFloat(),
            )
            staticLayout?.draw(canvas)
            canvas.restoreToCount(saveCount)
        }
    }
}
