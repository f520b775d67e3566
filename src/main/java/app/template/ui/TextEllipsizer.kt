/*
 * Cuts a description to maxLines at a given width so that its last line, made of text, "..." and a
 * localized suffix, ends as close as possible to lastLineWidth, and then colors the suffix.
 * ellipsize lays the text out repeatedly with StaticLayout in four steps. It first estimates a cut
 * index proportionally, then grows the cut until the prefix fills maxLines up to lastLineWidth.
 * Next it shrinks the cut until the prefix plus ellipsis fits. Finally it chooses between that cut
 * and one character longer by how close each last line is to lastLineWidth. measureHeight derives
 * a height from font metrics, line count and the same line-height multiplier that createLayout
 * uses.
 */
package app.template.ui

import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import app.res5.ColorRes
import app.edit.core.DimenRes
import app.progress.StringRes
import app.util.DisplayUtils
import kotlin.math.absoluteValue
import kotlin.math.ceil

object TextEllipsizer {

    /**
     * Returns desc unchanged when it already fits in maxLines; otherwise it returns a
     * SpannableString.
     */
    fun ellipsize(context: Context, desc: String, maxLines: Int, width: Int, lastLineWidth: Int, textPaint: TextPaint): CharSequence {
        val layout = createLayout(context, desc, width = width, paint = textPaint)
        if (layout.lineCount <= maxLines) {
            return desc
        }

        val ellipsize = context.getString(StringRes.template_detail_open_out)

        // Example: 200 characters laid out as 5 lines at width 300 with a last line of 150 give a
        // numerator of 150+4×300=1350. With maxLines 3 and lastLineWidth 200, the denominator is
        // 200+2×300=800. The estimate is 200×800/1350 = 118.5, truncated to 118.
        val straightEllipsizeIndex = estimateEllipsisIndex(layout, desc, maxLines, width, lastLineWidth)
        var cEllipsizeIndex = straightEllipsizeIndex

        var cur = createLayout(context, desc, 0, cEllipsizeIndex, width, textPaint)
        // Grows the raw prefix while it has fewer than maxLines lines, or has exactly maxLines
        // with a last line shorter than lastLineWidth. If the estimate already reaches that point,
        // the loop does not run.
        while (cur.lineCount < maxLines
            || (cur.lineCount == maxLines && cur.getLineWidth(maxLines - 1) < lastLineWidth)) {
            cEllipsizeIndex++
            cur = createLayout(context, desc, 0, cEllipsizeIndex, width, textPaint)
        }
        val left = desc.substring(0, cEllipsizeIndex)
        var leftWithEllipsis = left.joinEllipsis(ellipsize)

        cur = createLayout(context, leftWithEllipsis, width = width, paint = textPaint)
        // Steps back one character at a time until the prefix plus ellipsis fits in maxLines and
        // its last line is no wider than lastLineWidth.
        while (cur.lineCount > maxLines || cur.getLineWidth(maxLines - 1) > lastLineWidth) {
            // 逐个回退字符，直到行数与末行宽度都满足要求
            cEllipsizeIndex--
            val shorter = desc.substring(0, cEllipsizeIndex)
            leftWithEllipsis = shorter.joinEllipsis(ellipsize)
            cur = createLayout(context, leftWithEllipsis, width = width, paint = textPaint)
        }
        // 多保留一个字符时，末行宽度是否更接近要求
        val pre = desc.substring(0, cEllipsizeIndex + 1)
        val precur = pre.joinEllipsis(ellipsize)
        val prelayout = createLayout(context, precur, width = width, paint = textPaint)

        val compare1 = (prelayout.getLineWidth(maxLines - 1) - lastLineWidth).absoluteValue
        val compare2 = (cur.getLineWidth(maxLines - 1) - lastLineWidth).absoluteValue
        return if (compare1 < compare2) {
            precur.highlightSuffix(context, ellipsize)
        } else {
            leftWithEllipsis.highlightSuffix(context, ellipsize)
        }
    }

    /**
     * Height is the font's line spacing times the line count times the multiplier, rounded up; for
     * example, 41 × 3 × 1.2 = 147.6 becomes 148.
     */
    fun measureHeight(context: Context, desc: CharSequence, width: Int, textPaint: TextPaint): Int {
        val layout = createLayout(context, desc, width = width, paint = textPaint)
        val multiplier = DisplayUtils.getFloat(context.resources, DimenRes.template_detail_line_height_multi)
        val bottom = textPaint.getFontMetricsInt(null) * layout.lineCount * multiplier
        return ceil(bottom).toInt()
    }

    /**
     * 估算省略号位置
     * 根据行数估算直线时，..应该打印在的位置
     */
    private fun estimateEllipsisIndex(layout: StaticLayout, desc: String, maxLines: Int, width: Int, lastLineWidth: Int): Int {
        // The total laid-out width counts every full line as width plus the actual last line; the
        // denominator is the width the target layout allows.
        val numerator = layout.getLineWidth(layout.lineCount - 1) + (layout.lineCount - 1) * width
        val denominator = lastLineWidth + width * (maxLines - 1)
        return (desc.length.toFloat() * denominator / numerator).toInt()
    }

    /**
     * Lays out only the characters from start up to end, with the shared multiplier, zero extra
     * spacing and includePad true; only the prefix search passes a range.
     */
    private fun createLayout(context: Context, sequence: CharSequence, start: Int = 0, end: Int = sequence.length, width: Int, paint: TextPaint): StaticLayout {
        return StaticLayout(
            sequence,
            start,
            end,
            paint,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            DisplayUtils.getFloat(context.resources, DimenRes.template_detail_line_height_multi),
            0f,
            true
        )
    }

    private fun String.joinEllipsis(ellipsis: String): String {
        // The suffix follows the three dots directly, so the highlight covers only the suffix and
        // not the dots.
        return "$this$ELLIPSIS$ellipsis"
    }

    /**
     * This relies on the string ending with the suffix, which joinEllipsis guarantees.
     */
    private fun String.highlightSuffix(context: Context, ellipsis: String): SpannableString {
        return SpannableString(this).apply {
            setSpan(
                ForegroundColorSpan(context.resources.getColor(ColorRes.common_theme_c1)),
                this@highlightSuffix.length - ellipsis.length,
                this@highlightSuffix.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private const val ELLIPSIS = "..."
}
