/*
 * Draws a song's track as evenly spaced vertical strokes and turns horizontal touches into seeks.
 * Changing canDrawLines, musicDuration or musicPlayedTime redraws the view. A drag calls
 * onDragStart, then onSeek for each down, move and up position, then onDragEnd.
 */
package com.tencent.videocut.module.music.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The play track of a downloaded song: vertical lines across the width, those before the played
 * time highlighted. Dragging seeks; the listener gets the start, the chosen time and the end.
 */
class MusicPlayTrackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var trackListener: TrackListener? = null

    var audioPath: String? = null

    var canDrawLines = false
        set(value) {
            field = value
            invalidate()
        }

    var musicDuration = 0L
        set(value) {
            field = value
            invalidate()
        }

    var musicPlayedTime = 0L
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Two density-scaled pixels, used both as the stroke width and, through step, as the gap
     * between strokes.
     */
    private val lineWidth = resources.displayMetrics.density * 2
    private val playedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; strokeWidth = lineWidth }
    private val restPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; strokeWidth = lineWidth }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!canDrawLines || width == 0) return
        // Played position in pixels: width 300, duration 60000 and played 15000 give 75. A
        // duration of 0 gives 0, so every stroke stays gray, because the first one sits at
        // lineWidth/2.
        val playedX = if (musicDuration > 0) width * musicPlayedTime.toFloat() / musicDuration else 0f
        val step = lineWidth * 2
        // Strokes are centred on x, so starting at half a width puts the first stroke's left edge
        // at 0.
        var x = lineWidth / 2
        var i = 0
        while (x < width) {
            // Line heights repeat in a fixed pattern of four.
            val h = height * (0.3f + 0.2f * (i % 4))
            // Heights cycle through 0.3, 0.5, 0.7 and 0.9 of the view height, and each stroke is
            // centred vertically.
            val top = (height - h) / 2
            canvas.drawLine(x, top, x, top + h, if (x <= playedX) playedPaint else restPaint)
            x += step
            i++
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches fall through to View unless lines show and both duration and width are positive;
        // a zero width would make seekToX divide by zero.
        if (!canDrawLines || musicDuration <= 0 || width == 0) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the drag once it starts.
                parent?.requestDisallowInterceptTouchEvent(true)
                trackListener?.onDragStart()
                seekToX(event.x)
            }
            MotionEvent.ACTION_MOVE -> seekToX(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                seekToX(event.x)
                trackListener?.onDragEnd()
            }
        }
        return true
    }

    private fun seekToX(x: Float) {
        // x is clamped to the view first. With width 300 and duration 60000, x=150 gives 30000 and
        // x=-20 gives 0.
        val time = (musicDuration * (x.coerceIn(0f, width.toFloat()) / width)).toLong()
        musicPlayedTime = time
        trackListener?.onSeek(time)
    }

    interface TrackListener {
        fun onSeek(percentage: Long)
        fun onDragStart()
        fun onDragEnd()
    }
}
