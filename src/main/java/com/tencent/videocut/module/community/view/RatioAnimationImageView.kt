/*
 * Clips an ImageView's drawing to a rectangle that moves from the size the view had when its
 * layout began changing to a centered crop of its measured size with targetRatio aspect. The
 * rectangle follows the view's current width or height. setCropRatio stores both ratios, turns on
 * cropping and listens for layout changes on another view. Each time that view's bounds change,
 * matchRatioLayout rewrites its layout params to about viewRatio aspect. onDraw calls
 * updateCropRects, which captures the start and end rectangles once, and then interpolates between
 * them.
 */
package com.tencent.videocut.module.community.view

import android.animation.RectEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

class RatioAnimationImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Start rectangle, taken from the current width and height. Nothing shown clears it, so it is
     * captured only once.
     */
    private val contentRect: Rect = Rect()
    /**
     * A RectEvaluator built with a reuse Rect returns that same Rect from every evaluate call, so
     * onDraw allocates no Rect per frame.
     */
    private val evaluator: RectEvaluator by lazy {
        RectEvaluator(Rect())
    }

    private val cropRect: Rect = Rect()
    private var cropEnabled: Boolean = false
    private var targetRatio: Float = 1f
    private var viewRatio: Float = 1f

    private fun updateCropRects() {
        if (contentRect.isEmpty) {
            // Captures only on a draw where the laid-out size differs from the measured size, so
            // the start rectangle is the old size and cropRect is built from the new one.
            if (width != measuredWidth || height != measuredHeight) {
                contentRect.apply {
                    set(0, 0, width, height)
                    if (targetRatio >= viewRatio) {
                        // Example: measured 1080x1920 with targetRatio 1 gives h = 1080 and m =
                        // 420, so cropRect is (0, 420, 1080, 1500).
                        val h = (measuredWidth / targetRatio).toInt()
                        val m = (measuredHeight - h) / 2
                        cropRect.set(0, m, measuredWidth, m + h)
                    } else {
                        // A narrower target keeps the full measured height and centers the width
                        // horizontally.
                        val w = (measuredHeight * targetRatio).toInt()
                        val m = (measuredWidth - w) / 2
                        cropRect.set(m, 0, m + w, measuredHeight)
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if (!cropEnabled) {
            super.onDraw(canvas)
            return
        }

        canvas?.let {
            updateCropRects()

            // While cropping is on and the rectangles are not yet captured, nothing is drawn.
            if (!contentRect.isEmpty) {
                val animatedRect: Rect
                val heightGap = cropRect.height() - contentRect.height()
                val widthGap = cropRect.width() - contentRect.width()
                // The fraction is 0 at the start width and 1 at the crop width. Example: start
                // 720, crop 1080 and current 900 give 0.5, which is the rectangle halfway between
                // them.
                if (widthGap != 0) {
                    animatedRect = evaluator.evaluate(
                        (width - contentRect.width()) / widthGap.toFloat(), contentRect, cropRect
                    )
                } else if (heightGap != 0) {
                    animatedRect = evaluator.evaluate(
                        (height - contentRect.height()) / heightGap.toFloat(), contentRect, cropRect
                    )
                } else {
                    // When both sizes match there is nothing to interpolate, so the clip is the
                    // crop rectangle itself.
                    animatedRect = cropRect
                }

                // Save and restore keep the clip limited to this image draw.
                val c = canvas.save()
                canvas.clipRect(animatedRect)
                super.onDraw(canvas)
                canvas.restoreToCount(c)
            }
        }
    }

    fun setCropRatio(viewRatio: Float, targetRatio: Float, basedOnView: View) {
        this.targetRatio = targetRatio
        this.viewRatio = viewRatio
        scaleType = ScaleType.CENTER_CROP
        cropEnabled = true
        basedOnView.apply {
            // Removing the listener before adding it stops repeated calls from registering this
            // shared listener twice on the same view.
            removeOnLayoutChangeListener(layoutChangeListener)
            addOnLayoutChangeListener(layoutChangeListener)
        }
    }

    private val layoutChangeListener: View.OnLayoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Ignores callbacks with unchanged bounds, so the relayout requested by
            // matchRatioLayout stops once the base view's bounds settle.
            if (!(left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom)) return
            v?.apply {
                matchRatioLayout(this)
            }
        }
    }

    private fun matchRatioLayout(base: View) {
        layoutParams ?: return
        val baseParam = base.layoutParams
        // The measured aspect of the base view, compared against targetRatio to pick which side
        // stays fixed.
        val baseRatio = base.measuredWidth.toFloat() / base.measuredHeight.toFloat()
        // Every branch gives the base view width/height of about viewRatio. Example: base
        // 1080x1080 with targetRatio 1.78 and viewRatio 0.5625 takes the first branch and becomes
        // 1080x1920.
        if (targetRatio > baseRatio) {
            if (targetRatio >= viewRatio) {
                baseParam.width = base.measuredWidth
                baseParam.height = (baseParam.width / viewRatio).toInt()
            } else {
                baseParam.height = (base.measuredWidth / targetRatio).toInt()
                baseParam.width = (baseParam.height * viewRatio).toInt()
            }
        } else {
            if (targetRatio >= viewRatio) {
                baseParam.width = (base.measuredHeight * targetRatio).toInt()
                baseParam.height = (baseParam.width / viewRatio).toInt()
            } else {
                baseParam.height = base.measuredHeight
                baseParam.width = (base.measuredHeight * viewRatio).toInt()
            }
        }
        // Setting layout params on a View asks it to be laid out again, which fires the listener
        // once more.
        base.layoutParams = baseParam
    }
}
