/*
 * Draws a clip's selected range as a row of square thumbnails inside a rounded white frame.
 * setData stores the clip and sets a tag from its key; onDraw then builds a layer where a white
 * mask, the thumbnails and the outer frame are composited with three PorterDuff modes in a fixed
 * order. While attached, the view listens to the shared thumbnail provider, and a load that
 * matches its tag triggers a redraw that picks up the new bitmap.
 */
package com.tencent.videocut.module.edit.main.cut.videorate.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.videocut.model.MediaClip
import shared.lib.app.media.thumbnail.provider.VideoThumbnailProvider
import shared.lib.app.model.ext.getClipKey
import shared.lib.app.model.ext.getSelectRangeRes
import shared.lib.app.module.edit.R
import app.util.DensityUtils
import com.tencent.tavcut.thumbnail.ThumbnailListener
import shared.lib.media.thumbnail.loader.api.ThumbnailProvider
import kotlin.math.ceil
import kotlin.math.max

class TrackPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ThumbnailListener {

    private val padding = DensityUtils.dpToPx(2f)
    private val cornerRadius = DensityUtils.dpToPx(3f)
    private val innerRadius = DensityUtils.dpToPx(2f)
    /**
     * Side of each square thumbnail cell, and the height of the thumbnail row.
     */
    private val frameSize = DensityUtils.dpToPx(56f)
    /**
     * Null until setData, and drawFrames draws nothing while it is null.
     */
    private var mediaClip: MediaClip? = null
    private val bitmapLoader: ThumbnailProvider = VideoThumbnailProvider
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.white)
    }
    private val matrix: Matrix = Matrix()
    private val srcXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    private val srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    private val dstOverXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)

    /**
     * Registering only while attached keeps the provider from invalidating a view that is off
     * screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bitmapLoader.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bitmapLoader.removeListener(this)
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return

        // An offscreen layer makes the PorterDuff modes blend against this view's pixels alone,
        // not against what the parent has already drawn.
        val level = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        // SRC paints the inner rounded rectangle as an opaque mask that marks where thumbnails may
        // appear.
        paint.xfermode = srcXfermode
        canvas.drawRoundRect(
            padding,
            padding,
            width.toFloat() - padding,
            padding + frameSize,
            innerRadius,
            innerRadius,
            paint
        )
        // Frames are drawn with SRC_IN, so they only keep pixels over the mask, which rounds the
        // inner corners.
        drawFrames(canvas)
        // DST_OVER puts the white outer rectangle behind everything already drawn, so it only
        // shows as the padding border around the thumbnails.
        paint.xfermode = dstOverXfermode
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, paint)
        canvas.restoreToCount(level)
    }

    fun setData(mediaClip: MediaClip) {
        // The same tag is passed to the provider and checked in onThumbnailLoaded.
        tag = makeTag(mediaClip.getClipKey())
        this.mediaClip = mediaClip
        invalidate()
    }

    fun drawFrames(canvas: Canvas) {
        paint.xfermode = srcInXfermode
        val selectResource = mediaClip?.resource?.getSelectRangeRes() ?: return
        // Enough cells to cover the width, rounded up: a width of 300 with cells of 112 gives 3.
        // At least one cell is drawn, even at zero width.
        val frames = ceil(width.toFloat() / frameSize.toFloat()).toInt().coerceAtLeast(1)
        var sourceTimeUs = selectResource.sourceStart + selectResource.selectStart
        // Each cell samples the start of an equal slice, e.g. a duration of 3,000,000 over 3
        // frames gives samples at offsets 0, 1,000,000 and 2,000,000.
        val deltaUs = selectResource.selectDuration / frames
        for (index in 0 until frames) {
            // A placeholder fills a cell until its thumbnail loads. If neither exists, the cell is
            // skipped, but the sample time still advances.
            val bitmap = bitmapLoader.getThumbnail(sourceTimeUs, tag, selectResource.path) ?: bitmapLoader.getPlaceholder()
            if (bitmap != null) {
                canvas.save()

                val dst = padding + index.toFloat() * frameSize
                // Clipping to the cell stops a center-cropped bitmap from spilling into its
                // neighbors; the last cell can run past the width and is trimmed by the mask.
                canvas.clipRect(dst, padding, dst + frameSize, padding + frameSize)
                updateMatrix(bitmap, dst, padding)
                canvas.drawBitmap(bitmap, matrix, paint)

                canvas.restore()
            }
            sourceTimeUs += deltaUs
        }
    }

    fun makeTag(key: String): String {
        return "TrackPreviewView$key"
    }

    /**
     * Center-crops the bitmap into the cell: it moves the bitmap's center onto the cell's center,
     * then scales by the larger ratio so the cell is fully covered. A 200x100 bitmap in a 56 cell
     * scales by 0.56 to 112x56. A zero-sized bitmap keeps the identity matrix.
     */
    fun updateMatrix(next: Bitmap, dstX: Float, dstY: Float) {
        matrix.reset()
        val widthDst = next.width
        val heightDst = next.height
        if (widthDst <= 0 || heightDst <= 0) return

        val dstLeft = dstX
        val dstTop = dstY
        val size = frameSize
        val centerX = dstLeft + size / 2f
        val centerY = dstTop + size / 2f
        val imageCenterX = widthDst / 2f
        val imageCenterY = heightDst / 2f
        matrix.postTranslate(centerX - imageCenterX, centerY - imageCenterY)
        val ratio = max(size / widthDst, size / heightDst)
        matrix.postScale(ratio, ratio, centerX, centerY)
    }

    override fun onThumbnailLoaded(tag: Any?, time: Long, bitmap: Bitmap?) {
        // The provider is shared, so loads tagged for other views are ignored.
        if (tag != this.tag) return
        invalidate()
    }

}
