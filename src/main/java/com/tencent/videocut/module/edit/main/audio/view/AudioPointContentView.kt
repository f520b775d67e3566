/*
 * Draws a row of filled dots for audio points and reports taps on them. The owner supplies a
 * provider: onDraw asks it for the item list and a radius for each item. A tap's x position goes
 * to the provider's findLabel, and the result is passed to audioPointClickListener. Touches are
 * consumed only while a listener is set.
 */
package com.tencent.videocut.module.edit.main.audio.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.edit.core.EditColorIds
import g.i.y.v.c.t.k.radius.BaseRadiusScale as AudioPointDataProvider
import g.i.y.v.c.t.k.radius.TextCallback
import app.clip.convert.getColor
import app.util.ThemeUtil
import kotlin.LazyThreadSafetyMode

class AudioPointContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var audioPointDataProvider: AudioPointDataProvider? = null
    var audioPointClickListener: TextCallback? = null

    /**
     * This is lazy, so the detector is built at the first touch, after gestureListener below has
     * been initialized. An eager initializer here would read gestureListener while it is still
     * null.
     */
    private val clickGestureDetector by lazy {
        GestureDetector(context, gestureListener)
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // GestureDetector delivers the rest of a gesture, including onSingleTapUp, only when
            // onDown returns true. With no listener set, the view declines the touch and it passes
            // on to the parent.
            return audioPointClickListener != null
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            audioPointDataProvider?.findLabel(e.x)?.let {
                audioPointClickListener?.onSelected(it)
            }
            return super.onSingleTapUp(e)
        }
    }

    private val pointPaint by lazy(LazyThreadSafetyMode.NONE) {
        Paint().apply {
            color = getColor(context, ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_audio_point_dot_color, context))
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPoints(canvas)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return clickGestureDetector.onTouchEvent(event)
    }

    fun setAudioPointDataProvider(audioPointDataProvider: AudioPointDataProvider) {
        this.audioPointDataProvider = audioPointDataProvider
    }

    fun drawPoints(canvas: Canvas) {
        val radiusProvider = audioPointDataProvider ?: return
        // Centres sit maxRadius pixels from the top, so a dot of the largest radius just touches
        // the top edge. For example, maxRadius 3 puts a 3px dot over y 0..6.
        val y = radiusProvider.maxRadius
        radiusProvider.items?.forEachIndexed { index, item ->
            val radius = radiusProvider.snap(item.xOffset, index)
            if (radius <= 0f) {
                return@forEachIndexed
            }
            canvas.drawCircle(item.xOffset.toFloat(), y, radius, pointPaint)
        }
    }
}
