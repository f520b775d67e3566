/*
 * Covers the screen with a 40% black mask that has transparent rounded-rect holes over given
 * areas, and turns a tap outside those holes into a click. setHighlights creates the screen-sized
 * offscreen bitmap and its canvas, shows the view and replaces the list of holes, optionally
 * starting an animation. onDraw redraws the mask into that bitmap, clears each hole with a
 * CLEAR-mode paint and copies the bitmap onto the view. fadeOut plays a fade animation and then
 * hides the view. Detaching recycles the bitmap, and the next setHighlights creates a new one.
 */
package com.tencent.libui.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.util.ScreenUtils
import app.res.AnimationResIds
import app.base.res.CommonColorRes
import app.loading.model.HighLightRoundRect as HighlightRoundRect

class HighlightMaskView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    /**
     * The mask uses the screen size captured at construction, not the view's size. It is drawn
     * from the view's top-left corner at those dimensions.
     */
    private val maskWidth: Int = ScreenUtils.getScreenWidth(context)
    private val maskHeight: Int = ScreenUtils.getScreenHeight(context)
    private val highlights = mutableListOf<HighlightRoundRect>()
    /**
     * CLEAR mode writes transparent pixels whatever the paint color is. Drawing with it into
     * maskBitmap, rather than onto the view's canvas, leaves real holes that let the content
     * underneath show.
     */
    private val clearPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        setColor(ContextCompat.getColor(context, CommonColorRes.transparent))
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    /**
     * 一次按下只触发一次点击，收到非按下事件后才允许下一次点击
     */
    private var tapArmed = true

    /**
     * 绘制透明圆角高亮框
     */
    fun drawHighlight(
        highlight: HighlightRoundRect,
        canvas: Canvas?
    ) {
        canvas?.drawRoundRect(
            highlight.area,
            highlight.radius,
            highlight.radius,
            clearPaint
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unbinds the canvas before recycling the bitmap. setHighlights recreates both when it
        // finds the bitmap recycled.
        maskCanvas?.setBitmap(null)
        maskBitmap?.recycle()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (event?.action == MotionEvent.ACTION_DOWN) {
            // 已触发过点击，丢弃后续按住等待抬起事件
            if (!tapArmed) {
                return true
            }
            var eventConsumed = false
            highlights.forEach { highlight ->
                if (highlight.area.contains(event.x, event.y)) {
                    eventConsumed = true
                }
            }
            if (eventConsumed) {
                false
            } else {
                tapArmed = false
                callOnClick()
            }
        } else {
            // 非按下事件后重新允许下一次点击
            if (event != null) {
                tapArmed = true
            }
            true
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Drawing is skipped only when the bitmap exists and is recycled. Before the first
        // setHighlights both the bitmap and the canvas are null, so every call below does nothing.
        if (maskBitmap == null || maskBitmap != null && maskBitmap?.isRecycled != true) {
            // Without this erase, each frame's 40% black would be drawn over the previous frame
            // and darken the mask further, and old holes would be partly refilled.
            maskBitmap?.eraseColor(Color.TRANSPARENT)
            maskCanvas?.drawColor(ContextCompat.getColor(context, CommonColorRes.black_alpha_40))
            highlights.forEach { highlight ->
                drawHighlight(highlight, maskCanvas)
            }
            maskBitmap?.let {
                canvas?.drawBitmap(it, 0f, 0f, null)
            }
        }
    }

    fun setHighlights(
        highlights: List<HighlightRoundRect>,
        animation: Animation? = null
    ) {
        // An ARGB_4444 bitmap at screen size, for example 1080x2400, takes 2 bytes per pixel,
        // about 5.2 MB.
        if (maskBitmap == null || maskBitmap?.isRecycled == true) {
            maskBitmap = Bitmap.createBitmap(
                maskWidth, maskHeight, Bitmap.Config.ARGB_4444
            )
            maskCanvas = Canvas(maskBitmap!!)
        }
        visibility = VISIBLE
        // The items are copied into this view's own list, so later changes to the caller's list do
        // not reach the mask.
        this.highlights.clear()
        this.highlights.addAll(highlights)
        animation?.let {
            startAnimation(it)
        }
    }

    /**
     * The view is set to GONE only when the animation ends. The highlights and the bitmap are
     * kept, so a later setHighlights makes the view visible again.
     */
    fun fadeOut() {
        val alphaAnimation = AnimationUtils.loadAnimation(
            context, AnimationResIds.fade_out_animation
        )
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationEnd(animation: Animation?) {
                this@HighlightMaskView.apply {
                    clearAnimation()
                    visibility = GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation?) = Unit
        })
        startAnimation(alphaAnimation)
    }
}
