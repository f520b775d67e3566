/*
 * Shows a still image in a matrix-scaled ImageView and acts as its own CropRender. The render
 * matrix is read from and written to the image view's imageMatrix. The frame size comes from
 * layout, and updateCropFrame passes it on only once the image view exists. setCropInfo loads the
 * bitmap at the media size and refreshes the frame after the bitmap arrives.
 */
package com.tencent.videocut.base.edit.cut.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SizeF
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.editor.app.base.edit.cut.core.CropInfo
import com.editor.app.base.edit.cut.core.CropRender
import app.image.ImageLoader2 as ImageLoader
import kotlin.math.min

/**
 * 用ImageView展示静态图片
 */
class ImageCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbsCropView(context, attrs, defStyleAttr), CropRender {

    var imageView: AppCompatImageView? = null
    private val window: RectF by lazy { RectF() }

    override fun computeInitMatrix(
        visibleRect: RectF,
        targetRect: RectF,
        mediaSize: SizeF
    ): Matrix {
        val resultMatrix = Matrix()

        // The media rect is centered on targetRect, then scaled uniformly about that center so it
        // fits inside. For example, media 1000x500 and target (0,0,400,400) give translate
        // (-300,-50) and fitScale min(0.4,0.8)=0.4, so the result is 400x200, centered.
        val originContentRect = RectF(0F, 0F, mediaSize.width, mediaSize.height)
        resultMatrix.postTranslate(
            targetRect.centerX() - originContentRect.centerX(),
            targetRect.centerY() - originContentRect.centerY()
        )
        val fitScale = min(targetRect.width() / originContentRect.width(), targetRect.height() / originContentRect.height())
        resultMatrix.postScale(
            fitScale,
            fitScale,
            targetRect.centerX(),
            targetRect.centerY()
        )
        return resultMatrix
    }

    override fun createCropRender(context: Context): CropRender {
        return this
    }

    fun updateCropFrame() {
        // Skipped until a render view exists and layout has given a non-empty size.
        if (imageView != null && !window.isEmpty) {
            updateRenderSize(window.width(), window.height())
        }
    }

    override fun setRenderMatrix(matrix: Matrix, invalidate: Boolean) {
        imageView?.apply {
            imageMatrix = matrix
            if (invalidate) {
                invalidate()
            }
        }
    }

    override fun getRenderMatrix(matrix: Matrix): Matrix {
        // Copies into the passed matrix and returns it. Without an image view, a new identity
        // matrix is returned and the argument is left untouched.
        return imageView?.imageMatrix?.let { imageMatrix ->
            matrix.set(imageMatrix)
            matrix
        } ?: Matrix()
    }

    override fun getRenderView(): View {
        return AppCompatImageView(context).apply {
            // ImageView applies imageMatrix only with ScaleType.MATRIX.
            scaleType = ImageView.ScaleType.MATRIX
        }.also { imageView = it }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            window.set(0f, 0f, right - left.toFloat(), bottom - top.toFloat())
            updateCropFrame()
        }
    }

    override fun setCropInfo(info: CropInfo) {
        super.setCropInfo(info)

        val request = ImageLoader.with(this).asBitmap()
        request.load(info.path)
        request.size(info.size.width.toInt(), info.size.height.toInt())
        request.into(object : h.b.a.p.h.c<Bitmap>() {
            // Shows the loaded bitmap, then re-sends the frame size so the crop frame matches the
            // new content.
            override fun a(resource: Bitmap, transition: h.b.a.p.i.b<in Bitmap>?) {
                imageView?.setImageBitmap(resource)
                updateCropFrame()
            }

            override fun c_4(placeholder: Drawable?) {

            }
        })
    }
}
