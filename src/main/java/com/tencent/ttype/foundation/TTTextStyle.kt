/*
 * Describes how a run of text is painted: fill color, letter and word spacing, an optional stroke,
 * an optional gradient and a draw offset. Only fontColor, strokeStyle and offset have defaults, so
 * the other fields must be passed. equals and hashCode are written out by hand so they stay
 * consistent for the float fields.
 */
package com.tencent.ttype.foundation

import android.graphics.PointF

data class TTTextStyle (
    val fontColor: TTColor = TTColor(),
    val letterSpace: Float,
    val wordSpace: Float,
    val strokeColor: TTColor?,
    val strokeWidth: Float,
    val strokeStyle: Int = 0,
    val gradientStyle: TTGradientStyle?,
    val offset: PointF = PointF()
) {
    // Floats are compared with primitive equality rather than Float.compare
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TTTextStyle

        if (fontColor != other.fontColor) return false
        // With primitive comparison, 0F and -0F count as equal, while NaN never equals anything,
        // so two separate styles holding NaN here compare unequal.
        if (letterSpace != other.letterSpace) return false
        if (wordSpace != other.wordSpace) return false
        if (strokeColor != other.strokeColor) return false
        if (strokeWidth != other.strokeWidth) return false
        if (strokeStyle != other.strokeStyle) return false
        if (gradientStyle != other.gradientStyle) return false
        if (offset != other.offset) return false

        return true
    }

    // Adding 0F turns -0F into 0F, so styles that equals treats as equal share a hash code.
    override fun hashCode(): Int {
        var result = fontColor.hashCode()
        result = 31 * result + (letterSpace + 0F).hashCode()
        result = 31 * result + (wordSpace + 0F).hashCode()
        result = 31 * result + (strokeColor?.hashCode() ?: 0)
        result = 31 * result + (strokeWidth + 0F).hashCode()
        result = 31 * result + strokeStyle
        result = 31 * result + (gradientStyle?.hashCode() ?: 0)
        result = 31 * result + offset.hashCode()
        return result
    }
}
