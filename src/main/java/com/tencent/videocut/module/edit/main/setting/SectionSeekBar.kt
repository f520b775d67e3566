/*
 * Extends the app-compat seek bar to draw a row of tick marks behind its track and thumb. Size and
 * colours come from the styleable attributes at construction and can be replaced through setters.
 * The paints are built in init, so the colour setters can update them. On each frame, ticks that
 * the progress has passed use the selected paint and the rest use the unselected one.
 */
package com.tencent.videocut.module.edit.main.setting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import app.res.anim2.StringRes
import kotlin.math.max
import kotlin.math.min

internal class SectionSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var sectionCount = 0
    private var sectionWidth = 0
    private var sectionHeight = 0
    private var sectionColor = 0
    private var sectionSelectedColor = 0
    /**
     * A single rect is reused for every tick, so no object is allocated while drawing.
     */
    private val sectionRect: RectF
    /**
     * Assigned in initAttributes during init, before any colour setter can run.
     */
    private lateinit var unselectedPaint: Paint
    private lateinit var selectedPaint: Paint

    init {
        initAttributes(context, attrs)

        sectionRect = RectF()
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, StringRes.SectionSeekBar).apply {
            try {
                sectionCount = getInteger(StringRes.SectionSeekBar_sectionCount, 0)
                sectionWidth = getDimensionPixelSize(StringRes.SectionSeekBar_sectionWidth, 0)
                sectionHeight = getDimensionPixelSize(StringRes.SectionSeekBar_sectionHeight, 0)
                // Colours default to the current field value, 0, which suppresses drawing until a
                // nonzero colour is set.
                sectionColor = getColor(StringRes.SectionSeekBar_sectionColor, sectionColor)
                sectionSelectedColor = getColor(StringRes.SectionSeekBar_sectionSelectedColor, sectionSelectedColor)
            } finally {
                recycle()
            }

            unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            unselectedPaint.style = Paint.Style.FILL
            unselectedPaint.color = sectionColor

            selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            selectedPaint.style = Paint.Style.FILL
            selectedPaint.color = sectionSelectedColor
        }
    }

    fun getSectionCount(): Int {
        return sectionCount
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // Ticks are drawn only when count, width and height are positive and both colours are
        // nonzero. Drawing them before super.onDraw puts them under the track and thumb.
        if (!(sectionCount <= 0 || sectionWidth <= 0 || sectionHeight <= 0 || sectionColor == 0) && sectionSelectedColor != 0) {
            drawSections(canvas)
        }

        super.onDraw(canvas)
    }

    fun setSectionColor(color: Int) {
        this.sectionColor = color
        unselectedPaint.color = color
    }

    fun setSectionCount(sectionCount: Int) {
        this.sectionCount = sectionCount
    }

    fun setSectionHeight(sectionHeight: Int) {
        this.sectionHeight = sectionHeight
    }

    fun setSectionSelectedColor(color: Int) {
        sectionSelectedColor = color
        selectedPaint.color = color
    }

    fun setSectionWidth(sectionWidth: Int) {
        this.sectionWidth = sectionWidth
    }

    // 绘制分段刻度，进度已越过的刻度使用选中颜色
    private fun drawSections(canvas: Canvas) {
        val sectionCount = sectionCount
        val sectionWidth = sectionWidth
        val sectionTotalHeight = sectionHeight
        // Gap between ticks in content pixels, using integer division; a content width of 300 and
        // a count of 3 give 100, with ticks at 0, 100, 200 and 300.
        val sectionGap = (getWidth() - getPaddingStart() - getPaddingEnd()) / sectionCount

        for (i in 0..sectionCount) {
            // Thumb position in the same content coordinates. A tick is selected only once
            // progressX is strictly past it, so with max 100 and progress 50 over a width of 300,
            // progressX is 150 and only the ticks at 0 and 100 are selected.
            val progressX = getProgress() * (getWidth() - getPaddingStart() - getPaddingEnd()) / getMax()
            val x = i * sectionGap
            val paint: Paint = if (progressX > x) {
                selectedPaint
            } else {
                unselectedPaint
            }

            // Centred vertically and clamped, so a tick taller than the view stays inside it.
            sectionRect.top = max((getHeight() - sectionTotalHeight) / 2, 0).toFloat()
            sectionRect.bottom = min((getHeight() + sectionTotalHeight) / 2, getHeight()).toFloat()

            // End ticks sit flush inside the content edges, and middle ticks are centred on their
            // position.
            if (i == 0) {
                sectionRect.left = getPaddingStart().toFloat()
                sectionRect.right = getPaddingStart() + sectionWidth.toFloat()
            } else if (i == sectionCount) {
                sectionRect.left = getWidth() - getPaddingEnd() - sectionWidth.toFloat()
                sectionRect.right = getWidth() - getPaddingEnd().toFloat()
            } else {
                sectionRect.left = getPaddingStart() + x.toFloat() - sectionWidth / 2f
                sectionRect.right = getPaddingStart() + x.toFloat() + sectionWidth / 2f
            }

            canvas.drawRect(sectionRect, paint)
        }
    }
}
