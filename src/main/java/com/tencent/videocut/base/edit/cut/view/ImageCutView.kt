/*
 * Shows the media as a bitmap in an AppCompatImageView with MATRIX scaling, and acts as its own
 * CutTransformListener, so the cut logic reads and writes the image matrix directly. setCutInfo
 * loads the file through ImageLoader2 at the info's size. When the bitmap arrives, and whenever
 * layout changes the size, updateCutWindow calls initRect with the view's dimensions. buildMatrix
 * gives the initial aspect-preserving fit of the media into a target rect. Touch down, up and
 * cancel are also reported to an optional PicTouchListener.
 */
package com.tencent.videocut.base.edit.cut.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SizeF
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.cut.info.CutInfo
import app.cut.info.CutTransformListener
import app.image.ImageLoader2

open class ImageCutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbsCutView(context, attrs, defStyle), CutTransformListener {

    private var imageView: AppCompatImageView? = null

    /**
     * Each call creates a new image view and keeps only the latest reference, which the transform
     * methods then use.
     */
    override fun getRenderView(): View {
        val appCompatImageView = AppCompatImageView(context)
        appCompatImageView.scaleType = ImageView.ScaleType.MATRIX
        this.imageView = appCompatImageView
        return appCompatImageView
    }

    var picTouchListener: PicTouchListener? = null

    /**
     * Holds this view's bounds in local coordinates and stays empty until the first layout that
     * changes size.
     */
    private val window by lazy { RectF() }

    override fun setCutInfo(info: CutInfo) {
        super.setCutInfo(info)
        val request = ImageLoader2.with(this).asBitmap().centerCrop()
        request.load(info.mediaFilePath)
        request.overrideSize(
            info.size.width.toInt(), info.size.height.toInt()
        )
        request.into(object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
            ) {
                imageView?.setImageBitmap(resource)
                updateCutWindow()
            }
        })
    }

    /**
     * Both guards are needed: the image view may not exist yet, and before layout the window is
     * empty.
     */
    fun updateCutWindow() {
        imageView ?: return
        if (window.isEmpty) return
        initRect(window.width(), window.height())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            window.set(0f, 0f, (right - left).toFloat(), (bottom - top).toFloat())
            updateCutWindow()
        }
    }

    override fun buildMatrix(
        visibleRect: RectF,
        targetRect: RectF,
        mediaSize: SizeF
    ): Matrix {
        // Example: media 1000x500 into a 400x400 target centred at (200,200) translates by
        // (-300,-50), then scales by min(0.4, 0.8) = 0.4 about that centre, giving a 400x200 image
        // centred in the target.
        val matrix = Matrix()
        val originRect = RectF(
            0f, 0f,
            mediaSize.width, mediaSize.height
        )
        // 移动到目标区域中央
        matrix.postTranslate(
            targetRect.centerX() - originRect.centerX(),
            targetRect.centerY() - originRect.centerY()
        )

        val widthRatio = targetRect.width() / originRect.width()
        val heightRatio = targetRect.height() / originRect.height()
        val scaleRatio = minOf(widthRatio, heightRatio)
        // 按较小比例缩放,适配目标区域宽高
        matrix.postScale(scaleRatio, scaleRatio, targetRect.centerX(), targetRect.centerY())
        return matrix
    }

    /**
     * Copies the image matrix into the given matrix and returns it; without an image view, it
     * returns a new identity Matrix and leaves the argument unchanged.
     */
    override fun transform(matrix: Matrix): Matrix {
        return imageView?.imageMatrix?.let { pic ->
            matrix.set(pic)
            matrix
        } ?: Matrix()
    }

    /**
     * refresh decides whether the view is redrawn right away.
     */
    override fun updateTransform(matrix: Matrix, refresh: Boolean) {
        imageView?.apply {
            imageMatrix = matrix
            if (refresh) invalidate()
        }
    }

    override fun createContentView(context: Context): CutTransformListener {
        return this
    }

    /**
     * Only reports the gesture start and end; the return value still comes from the superclass.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            picTouchListener?.onTouchDown()
        } else if (event?.action == MotionEvent.ACTION_CANCEL || event?.action == MotionEvent.ACTION_UP) {
            picTouchListener?.onTouchUp()
        }
        return super.onTouchEvent(event)
    }

    interface PicTouchListener {
        fun onTouchDown()
        fun onTouchUp()
    }
}
