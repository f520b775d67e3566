/*
 * Draws a sticker's selection frame with a close button at the top-left and a zoom handle at the
 * bottom-right, both rotated about the sticker center and pushed outward as it scales.
 * applyTransform turns the sticker transform into a padded frame plus rotation, scale and optional
 * scale limits, then invalidates. Each draw stores the icons' on-screen rects, which the touch
 * handler and getSingleZoomRotateRect rely on, so hit tests reflect the last draw. A tap on the
 * close button ends editing through editViewContext, and the bitmaps are released on detach.
 */
package com.tencent.videocut.base.edit.border

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.res.anim2.StringRes
import app.render.transform.EditViewTransform
import app.video.core.util.attrToResId
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sin

open class StickerBorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BorderView(context, attrs, defStyleAttr) {

    /**
     * A value of 0 means the transform gave no limit, so getMinScale and getMaxScale fall back to
     * the inherited values.
     */
    private var minScale = 0f
    private var maxScale = 0f

    open fun getCustomFeatureBmp(): Bitmap? {
        return BitmapFactory.decodeResource(
            resources, StringRes.tavcut_edit_sticker_close.attrToResId(context)
        )
    }

    override fun getMinScale(): Pair<Float, Float> {
        return if (minScale == 0f) {
            super.getMinScale()
        } else {
            Pair(minScale, minScale)
        }
    }

    override fun getMaxScale(): Pair<Float, Float> {
        return if (maxScale == 0f) {
            super.getMaxScale()
        } else {
            Pair(maxScale, maxScale)
        }
    }

    private val featureBmp: Bitmap? by lazy {
        getCustomFeatureBmp()
    }

    /**
     * Cached on first read: it is 0 if the bitmap is missing or already recycled at that point,
     * and a later recycle does not change it.
     */
    private val featureWidth: Int by lazy {
        featureBmp?.let {
            if (it.isRecycled) {
                0
            } else {
                it.width
            }
        } ?: 0
    }

    private val featureHeight: Int by lazy {
        featureBmp?.let {
            if (it.isRecycled) {
                0
            } else {
                it.height
            }
        } ?: 0
    }

    private val zoomBmp: Bitmap
    private val featureRect = RectF()
    private val zoomRect = RectF()
    private var position = PointF()
    private var viewSize = Size(0, 0)
    private val drawFilter = PaintFlagsDrawFilter(
        0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
    )

    var editViewContext: EditViewContext? = null

    open fun closeEditContext() {
        if (editViewContext?.isEditing() == true) {
            editViewContext?.exitEditing()
        }
    }

    /**
     * the button that controls the editing cancellation
     */
    fun drawFeature(canvas: Canvas) {
        val bmp = featureBmp ?: return
        if (!isBorderVisible() || bmp.isRecycled) return
        canvas.save()
        val x = position.x
        val y = position.y
        canvas.rotate(rotate, centerPointF.x, centerPointF.y)
        // Span from the close icon's center to the zoom icon's center; its size sets how far
        // scaling pushes the icon outward.
        val featureRealRect = RectF(
            x + (featureWidth / 2), y + (featureHeight / 2),
            x + viewSize.width - (zoomBmp.width / 2), y + viewSize.height - (zoomBmp.height / 2)
        )
        // Shifts the icon up and left by (scale - 1) times half that span; for example, a 200 wide
        // span at scale 1.5 moves it 50px left.
        featureRect.set(
            x - (scale - 1) * featureRealRect.width() / 2,
            y - (scale - 1) * featureRealRect.height() / 2,
            x + featureWidth - (scale - 1) * featureRealRect.width() / 2,
            y + featureHeight - (scale - 1) * featureRealRect.height() / 2
        )
        canvas.setDrawFilter(drawFilter)
        canvas.drawBitmap(bmp, null, featureRect, null)
        // Maps the rect through the canvas's current matrix, including the rotation, so the stored
        // rect is the rotated icon's axis-aligned bounds used by isTouchInside.
        canvas.matrix.mapRect(featureRect)
        canvas.restore()
    }

    private fun isTouchInside(x: Int, y: Int): Boolean {
        // Hit test against the rect saved by the last drawFeature; before any draw that rect is
        // empty and never matches.
        return featureRect.contains(x - this.x, y - this.y)
    }

    /**
     * the button that controls the zoom
     */
    fun drawZoomIcon(canvas: Canvas) {
        if (isBorderVisible() && !zoomBmp.isRecycled) {
            canvas.save()
            val x = position.x + viewSize.width - zoomBmp.width
            val y = position.y + viewSize.height - zoomBmp.height
            canvas.rotate(rotate, centerPointF.x, centerPointF.y)
            // Mirror of the close icon: the zoom icon moves down and right by (scale - 1) times
            // half the icon-to-icon span.
            val zoomRealRect = Size(
                (viewSize.width - zoomBmp.width / 2 - featureWidth / 2),
                (viewSize.height - zoomBmp.height / 2 - featureHeight / 2)
            )
            zoomRect.set(
                x + (scale - 1) * zoomRealRect.width / 2,
                y + (scale - 1) * zoomRealRect.height / 2,
                x + zoomBmp.width + (scale - 1) * zoomRealRect.width / 2,
                y + zoomBmp.height + (scale - 1) * zoomRealRect.height / 2
            )
            canvas.setDrawFilter(PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
            canvas.drawBitmap(zoomBmp, null, zoomRect, null)
            canvas.matrix.mapRect(zoomRect)
            canvas.restore()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawFeature(canvas)
        drawZoomIcon(canvas)
    }

    fun setEditContext(context: EditViewContext) {
        this.editViewContext = context
    }

    override fun getSingleZoomRotateRect(): RectF? {
        return zoomRect
    }

    /**
     * Bitmaps are decoded once per view and never reloaded, so after detach both icons stop
     * drawing through their isRecycled checks.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!zoomBmp.isRecycled) {
            zoomBmp.recycle()
        }

        val bmp = featureBmp
        if (bmp != null && !bmp.isRecycled) {
            bmp.recycle()
        }
    }

    /**
     * Snaps the sticker to the parent's center on each axis when its center lies within
     * snapThreshold of it. zoomRealRect's width equals the picture width, up to integer halving.
     * Example: parent 1080 and width 300 put the centered x at 390, so x 395 snaps if the
     * threshold exceeds 5.
     */
    override fun constrainPosition(x: Float, y: Float): PointF {
        val position = PointF(x, y)
        val zoomRealRect = Size(
            (viewSize.width - zoomBmp.width / 2 - featureWidth / 2),
            (viewSize.height - zoomBmp.height / 2 - featureHeight / 2)
        )

        if (abs(x + (zoomRealRect.width - (parent as ViewGroup).width) / 2) < EditContainerView.snapThreshold) {
            position.x = (((parent as ViewGroup).width - zoomRealRect.width) / 2).toFloat()
        }

        if (abs(y + (zoomRealRect.height - (parent as ViewGroup).height) / 2) < EditContainerView.snapThreshold) {
            position.y = (((parent as ViewGroup).height - zoomRealRect.height) / 2).toFloat()
        }

        return position
    }

    override fun applyTransform(transform: EditViewTransform) {
        super.applyTransform(transform)

        val pos = transform.position
        // The frame is padded by half of each icon so the icon centers land on the picture
        // corners. Example: picture 300x200 with a 40x40 close icon and a 60x60 zoom icon gives
        // viewSize 350x250 and a position shifted 20px up and left.
        position = PointF(pos.x - featureWidth / 2, pos.y - featureHeight / 2)
        val picSize = transform.size
        viewSize = Size(
            picSize.width + featureWidth / 2 + zoomBmp.width / 2,
            picSize.height + featureHeight / 2 + zoomBmp.height / 2
        )
        rotate = transform.rotate
        scale = transform.scale
        minScale = transform.minScale
        maxScale = transform.maxScale
        centerPointF.x = position.x + viewSize.width / 2
        centerPointF.y = position.y + viewSize.height / 2

        invalidate()
    }

    override fun createEnterAnimator(): Animator {
        val scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", 0.7f, 1.0f)

        val scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", 0.7f, 1.0f)

        // The pivot is taken when the animator is created, so the scale-in grows from the center
        // last set by applyTransform.
        pivotX = centerPointF.x
        pivotY = centerPointF.y

        return AnimatorSet().apply {
            duration = 1000
            playTogether(scaleXAnim, scaleYAnim)
            interpolator = ElasticInterpolator(0.4f)
        }
    }

    inner class TouchHandler : View.OnTouchListener {
        /**
         * tapPending means a down landed on the close icon and has not moved beyond 16px. dragging
         * means the gesture started there, and its events are consumed.
         */
        var tapPending = false
        var dragging = false
        val downPoint = Point()

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val x = event.x.toInt()
            val y = event.y.toInt()
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    if (tapPending) {
                        closeEditContext()
                        tapPending = false
                        dragging = false
                        return true
                    } else if (dragging) {
                        dragging = false
                        return true
                    }
                }

                MotionEvent.ACTION_DOWN -> {
                    tapPending = false
                    downPoint.set(x, y)
                    // Only a down on the close icon claims the gesture; returning false elsewhere
                    // leaves the events to other handling.
                    if (isTouchInside(x, y)) {
                        tapPending = true
                        dragging = true
                        return true
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // Moving more than 16px on either axis turns the gesture from a tap into a
                    // drag, so the up no longer closes editing.
                    if (abs(x - downPoint.x) > 16 || abs(y - downPoint.y) > 16) {
                        tapPending = false
                    }
                    if (dragging) {
                        return true
                    }
                }
            }
            return false
        }
    }

    private val touchHandler = TouchHandler()

    init {
        zoomBmp = BitmapFactory.decodeResource(
            resources, StringRes.tavcut_pic_edit_zoom.attrToResId(context)
        )
        setOnTouchListener(touchHandler)
    }

    private class ElasticInterpolator(private val period: Float) : TimeInterpolator {
        override fun getInterpolation(input: Float): Float {
            // Decaying sine: it is 0 at input 0 because sin(-π/2) is -1. It overshoots to 1.25 at
            // input 0.2, then settles near 1 as 2^(-10·input) falls to about 0.001 at input 1.
            val v = 2.0.pow(-10.0 * input) * sin((input - period / 4) * (2 * PI) / period) + 1
            return v.toFloat()
        }
    }
}
