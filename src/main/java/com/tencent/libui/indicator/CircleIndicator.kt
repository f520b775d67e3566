/*
 * Draws a horizontal row of filled circles, one per indicator, painting the selected one in a
 * different colour. Colours, radius and margin come from styled attributes when the view is built.
 * setIndicatorCount changes the count and requests a new layout, because the measured width
 * depends on it. The ViewPager2 callback from getViewPager2Callback maps the selected page onto an
 * indicator index and redraws. Width is count * (margin + diameter) + margin, and height is the
 * diameter resolved against the parent's spec.
 */
package com.tencent.libui.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.ceil

import com.tencent.libui.R

class CircleIndicator @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
  private val paint = Paint().apply {
    isAntiAlias = true
  }
  private var normalColor = 0xffcccccc.toInt()
  private var selectedColor = 0xff888888.toInt()
  private var radius = 0f
  private var itemMargin = 0f
  private var indicatorCount = 0
  private var selectedIndex = 0
  private val pageChangeCallback =
    object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Wraps the page index so that more pages than indicators still land on a dot: with 3
        // indicators, page 7 selects index 1. With a count of 0 the raw position is kept, which
        // avoids a modulo by zero.
        selectedIndex = if (indicatorCount != 0) {
          position % indicatorCount
        } else position
        invalidate()
      }
    }

  init {
    context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator, defStyleAttr, 0).also {
      normalColor = it.getColor(R.styleable.CircleIndicator_normal_color, 0xffcccccc.toInt())
      selectedColor = it.getColor(R.styleable.CircleIndicator_selected_color, 0xff888888.toInt())
      radius = it.getDimension(R.styleable.CircleIndicator_radius, 0f)
      itemMargin = it.getDimension(R.styleable.CircleIndicator_item_margin, 0f)
      it.recycle()
    }
  }

  fun setIndicatorCount(count: Int) {
    indicatorCount = count
    requestLayout()
  }

  private fun getDiameter(): Float {
    return radius * 2
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val count = indicatorCount
    // Zero or one indicator draws nothing.
    if (count <= 1) {
      return
    }
    for (i in 0 until count) {
      paint.color = if (i != selectedIndex) normalColor else selectedColor
      // Circle centres start one margin in and then step by margin + diameter: with radius 4 and
      // margin 6, the centres are at x = 10, 24, 38.
      canvas.drawCircle(
        radius + itemMargin + i * (itemMargin + getDiameter()),
        (height shr 1).toFloat(),
        radius,
        paint)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // The width ignores widthMeasureSpec and always uses calculateMeasuredWidth.
    setMeasuredDimension(
      View.MeasureSpec.getSize(calculateMeasuredWidth()),
      View.resolveSize(ceil(getDiameter()).toInt(), heightMeasureSpec))
  }

  fun calculateMeasuredWidth(): Int {
    // Each circle takes its diameter plus a leading margin, and one trailing margin is added: 3
    // circles with radius 4 and margin 6 give 3 * 14 + 6 = 48 px.
    return View.MeasureSpec.makeMeasureSpec(
      (indicatorCount * (itemMargin + getDiameter()) + itemMargin).toInt(),
      View.MeasureSpec.EXACTLY)
  }

  fun getViewPager2Callback(): ViewPager2.OnPageChangeCallback {
    return pageChangeCallback
  }
}
