package app.util.graphics

import android.graphics.RectF

/**
 * Scales this rect, keeping its proportions, to the largest size that fits in [bounds], centred
 * in it.
 */
fun RectF.scale(bounds: RectF) {
    if (width() <= 0f || height() <= 0f) return
    val factor = minOf(bounds.width() / width(), bounds.height() / height())
    val w = width() * factor
    val h = height() * factor
    val left = bounds.left + (bounds.width() - w) / 2f
    val top = bounds.top + (bounds.height() - h) / 2f
    set(left, top, left + w, top + h)
}
