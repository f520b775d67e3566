/*
 * Draws a full-screen dimming layer with rounded-rect holes cut out of it, and turns taps outside
 * the holes into clicks on this view. showMasks must run first: it creates the screen-sized
 * offscreen bitmap and canvas and stores the hole list, and until then onDraw draws nothing. Each
 * frame refills the bitmap with the dim colour, clears every hole, then draws the bitmap onto the
 * view. Detaching recycles the bitmap, and the next showMasks builds a new one.
 */
package com.tencent.videocut.home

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

import com.tencent.vcut.R

import app.util.ScreenUtils
import app.common.core.base.ui.mask.MaskItem

class MaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var maskItems = mutableListOf<MaskItem>()

    /**
     * The CLEAR transfer mode zeroes every pixel a shape covers, so the colour set here never
     * reaches the result; a rounded rect drawn with this paint punches a transparent hole.
     */
    private val paint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.transparent)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null

    /**
     * The bitmap spans the whole screen and is drawn at the view's origin, so hole rects, like
     * touch coordinates, are in the view's own coordinates, and any part beyond the view's bounds
     * is clipped.
     */
    private val maskWidth: Int = ScreenUtils.getScreenWidth(context)
    private val maskHeight: Int = ScreenUtils.getScreenHeight(context)

    /**
     * Set to false after a down that fired a click, and set back to true by any later non-down
     * event, so a second down arriving before that is consumed with no click.
     */
    private var touchHandled = true // 为 true 时按下事件可触发点击

    private fun drawMaskItem(maskItem: MaskItem, canvas: Canvas?) {
        canvas?.drawRoundRect(maskItem.rect, maskItem.radius, maskItem.radius, paint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Detaches the bitmap from the canvas before recycling it, so the canvas no longer points
        // at freed pixels.
        maskCanvas?.setBitmap(null)

        maskBitmap?.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val maskBitmap = maskBitmap
        // A recycled bitmap cannot be drawn, so after detaching nothing is painted until showMasks
        // replaces it.
        if (maskBitmap?.isRecycled == true) return
        maskBitmap?.eraseColor(Color.TRANSPARENT) // 清空位图
        maskCanvas?.drawColor(ContextCompat.getColor(context, R.color.home_mask_color))

        // Holes are cleared after the fill, so their order does not matter; overlapping holes
        // simply clear the same pixels twice.
        for (maskItem in maskItems) {
            drawMaskItem(maskItem, maskCanvas)
        }
        if (maskBitmap != null) {
            canvas?.drawBitmap(maskBitmap, 0f, 0f, null)
        }
    }

    // 按下点落在镂空区域内时不消费事件，交给下层视图处理；其他区域的按下事件转为一次点击
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!touchHandled) {
                        return true
                    }

                    for (maskItem in maskItems) {
                        if (maskItem.rect.contains(event.x, event.y)) {
                            // Returning false on a down means this view gets no further events of
                            // that gesture, so the touch passes through the hole to the views
                            // underneath.
                            return false
                        }
                    }
                    touchHandled = false
                    // Reports whether an OnClickListener ran; with none set this returns false,
                    // and the view does not get the rest of the gesture.
                    return callOnClick()
                }
                else -> {
                    touchHandled = true
                }
            }
        }
        return true
    }

    /**
     * Copies the items into this view's own list, so later changes to the caller's list do not
     * move the holes. A live bitmap is reused, and ARGB_4444 uses two bytes per pixel against four
     * for ARGB_8888.
     */
    fun showMasks(maskItems: List<MaskItem>, animation: Animation?) {
        if (maskBitmap == null || maskBitmap?.isRecycled == true) {
            val bitmap = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_4444)
            maskCanvas = Canvas(bitmap)
            maskBitmap = bitmap
        }
        visibility = VISIBLE

        this.maskItems.clear()
        this.maskItems.addAll(maskItems)

        if (animation != null) {
            startAnimation(animation)
        }
    }

    /**
     * Plays the fade-out animation resource; when it ends, the animation is cleared and the view
     * is set to GONE, which also stops it from taking touches.
     */
    fun fadeOut() {
        val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.creation_fade_out_animation)
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                clearAnimation()
                visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        startAnimation(fadeOutAnimation)
    }
}
