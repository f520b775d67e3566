package com.tencent.tavcut.timeline.widget.videotrack

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.timeline.model.ThumbnailProvider

/**
 * A track's strip of thumbnails, one every [singleBitmapWidth] px, each cropped to a square
 * cell. The strip may start inside the media: [maxLeftBorderWidth] px of it lie left of the view.
 */
class PlayTrackExpandWidthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Width (px) of one thumbnail cell. */
    var singleBitmapWidth = 0

    /** Width (px) of the strip that lies left of the view (the media before its used part). */
    var maxLeftBorderWidth = 0
        set(value) {
            field = value
            invalidate()
        }

    private var thumbProvider: ThumbnailProvider? = null
    private val src = Rect()
    private val dst = Rect()

    internal fun setThumbProvider(provider: ThumbnailProvider) {
        thumbProvider = provider
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val provider = thumbProvider ?: return
        val cell = singleBitmapWidth
        if (cell <= 0 || width <= 0) return
        // Cells are laid out from the strip's own start, so they don't shift as the view is trimmed.
        var position = (maxLeftBorderWidth / cell) * cell
        while (position - maxLeftBorderWidth < width) {
            val bitmap = provider.getThumbnail(position, null)
            if (bitmap != null && bitmap.width > 0 && bitmap.height > 0) {
                val side = minOf(bitmap.width, bitmap.height)
                src.set((bitmap.width - side) / 2, (bitmap.height - side) / 2, (bitmap.width + side) / 2, (bitmap.height + side) / 2)
                val left = position - maxLeftBorderWidth
                dst.set(left, 0, left + cell, height)
                canvas.drawBitmap(bitmap, src, dst, null)
            }
            position += cell
        }
    }
}
