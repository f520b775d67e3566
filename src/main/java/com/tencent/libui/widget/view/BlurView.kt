/*
 * Shows a blurred copy of a bitmap under a 50% black overlay. blurAndShow shrinks the source so
 * its longer side is 300 px, blurs it with RenderScript's intrinsic blur and scales the result
 * back to the source size. It stores that result in blurredBitmap and makes the view visible.
 * onDraw paints the stored bitmap at the top-left corner and the overlay on top. Blurring happens
 * only on API 24 and above and for a source that is not recycled; otherwise the view is still
 * shown with whatever blurredBitmap already held.
 */
package com.tencent.libui.widget.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.util.Size
import android.view.View
import androidx.core.content.ContextCompat
import app.util.TimeUtil2
import app.base.res.CommonColorRes
import com.tencent.logger.Logger

class BlurView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    companion object {
        private const val MAX_BLUR_SIZE = 300
    }

    var blurredBitmap: Bitmap? = null

    /**
     * Blurs into a mutable copy, so the input and output allocations are separate. The radius of
     * 10 is applied at the reduced size, so after scaling back the visible blur is wider: about 64
     * px for a 1920 px tall source reduced to 300.
     */
    fun blurBitmap(bitmap: Bitmap, originWidth: Int, originHeight: Int): Bitmap {
        val newBitmap = bitmap.copy(bitmap.config, true)
        val renderScript = RenderScript.create(context)

        // Allocate memory for Renderscript to work with
        val input = Allocation.createFromBitmap(renderScript, bitmap)
        val output = Allocation.createFromBitmap(renderScript, newBitmap)
        // 设置模糊
        val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        scriptIntrinsicBlur.setRadius(10f)
        scriptIntrinsicBlur.setInput(input)
        scriptIntrinsicBlur.forEach(output)
        output.copyTo(newBitmap)

        // 释放资源
        input.destroy()
        output.destroy()
        renderScript.destroy()
        scriptIntrinsicBlur.destroy()
        // The bitmap passed in is recycled here and cannot be used by the caller afterwards.
        bitmap.recycle()
        // 将模糊后的缩放回原始大小
        return Bitmap.createScaledBitmap(newBitmap, originWidth, originHeight, false)

    }

    fun blurAndShow(bitmap: Bitmap) {
        val start = TimeUtil2.nowMicros()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !bitmap.isRecycled) {
            // 模糊前先将图片缩小到目标大小
            val targetSize = computeScaledSize(bitmap)
            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmap,
                targetSize.width,
                targetSize.height,
                false
            )
            blurredBitmap = blurBitmap(scaledBitmap, bitmap.width, bitmap.height)
            // The caller's source bitmap is recycled too, so it is unusable after blurAndShow
            // returns.
            bitmap.recycle()
        }
        visibility = VISIBLE
        val end = TimeUtil2.nowMicros()
        Logger.i("BlurView", "cost ${end - start}")
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        blurredBitmap?.also {
            canvas?.drawBitmap(it, 0f, 0f, null)
        }
        // The overlay is drawn even when no blurred bitmap exists, so the view then shows plain
        // translucent black.
        canvas?.drawColor(ContextCompat.getColor(context, CommonColorRes.black_alpha_50))
    }

    /**
     * Keeps the aspect ratio and makes the longer side equal MAX_BLUR_SIZE. For example, 1080x1920
     * gives a rate of 6.4 and a size of 168x300. Sources smaller than that are scaled up.
     */
    fun computeScaledSize(bitmap: Bitmap): Size {
        val rate = bitmap.width.coerceAtLeast(bitmap.height).toFloat() / MAX_BLUR_SIZE
        return Size((bitmap.width / rate).toInt(), (bitmap.height / rate).toInt())
    }
}
