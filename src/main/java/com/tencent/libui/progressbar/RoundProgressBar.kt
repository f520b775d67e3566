/*
 * Draws a circular progress ring. A full background circle comes first, then a foreground arc
 * whose sweep is progress percent of 360 degrees, starting at 12 o'clock. The arc gets rounded
 * ends as filled circles at both ends, plus an indicator dot at its end. onLayout computes
 * arcRect, inset by half the stroke width. Each onDraw rebuilds progressPath from arcRect and
 * progress and reads its end points through pathMeasure. configurePaint resets the colour, style
 * and width before each use, since one paint switches between stroke and fill.
 */
package com.tencent.libui.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 圆形进度条
 */
class RoundProgressBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
  /**
   * The colours set here are overwritten from the colour fields by configurePaint on every draw.
   */
  private val progressBackgroundPaint: Paint =
    Paint().apply {
      isAntiAlias = true
      style = Paint.Style.STROKE
      color = Color.WHITE
    }
  private val progressForegroundPaint =
    Paint().apply {
      isAntiAlias = true
      style = Paint.Style.STROKE
      color = Color.YELLOW
    }
  private val indicatorPaint: Paint =
    Paint().apply {
      isAntiAlias = true
      style = Paint.Style.FILL
      color = Color.BLACK
    }
  private val progressPath: Path = Path()
  private val pathMeasure: PathMeasure = PathMeasure()
  private val arcRect: RectF = RectF()
  private val rect = Rect()
  /**
   * Reused buffers that getPosTan fills on each draw, so drawing creates no new arrays.
   */
  private val pos = FloatArray(2)
  private val tan = FloatArray(2)
  /**
   * Percent from 0 to 100; setProgress keeps it in that range.
   */
  private var progress = 0f

  private var progressForegroundColor = Color.YELLOW

  /**
   * Set the color of the progress.
   */
  fun setProgressForegroundColor(color: Int) {
    progressForegroundColor = color
    postInvalidate()
  }

  private var indicatorColor = Color.BLACK

  /**
   * Set the color of the indicator.
   */
  fun setIndicatorColor(color: Int) {
    indicatorColor = color
    postInvalidate()
  }

  private var progressBackgroundColor = Color.WHITE

  /**
   * Set the background color of the progress.
   */
  fun setProgressBackgroundColor(color: Int) {
    progressBackgroundColor = color
    postInvalidate()
  }

  private var progressWidth = 0

  /**
   * Set the progress line width.
   *
   * Params: width value of width in pixels
   */
  fun setProgressWidth(width: Int) {
    // Only redraws: the arcRect inset that depends on this width is recomputed in onLayout alone,
    // so the new inset applies after the next layout.
    progressWidth = width
    postInvalidate()
  }

  private var indicatorRadius = 0

  /**
   * Set the radius of the indicator.
   *
   * Params: radius value of radius in pixels
   */
  fun setIndicatorRadius(radius: Int) {
    indicatorRadius = radius
    postInvalidate()
  }

  private fun drawPointOnPath(canvas: Canvas, isEndPoint: Boolean, radius: Float, paint: Paint) {
    // 将路径与路径测量器关联
    pathMeasure.setPath(progressPath, false)
    // 定义一个变量来存储路径的起始位置或结束位置
    val position: Float
    // 如果是终点，则位置为路径的总长度；否则为0
    if (isEndPoint) {
      // The full path length gives the arc's end point, and 0 gives its start.
      position = pathMeasure.length
    } else {
      position = 0f
    }
    // 获取路径上相应位置的坐标
    pathMeasure.getPosTan(position, pos, tan)
    // 在路径的相应位置绘制一个圆形点，其中pos是点的坐标，paint是绘制该点的画笔
    canvas.drawCircle(pos[0], pos[1], radius, paint)
  }

  private fun drawProgress(canvas: Canvas) {
    // 将Canvas旋转-90度
    canvas.rotate(-90f, (measuredWidth shr 1).toFloat(), (measuredHeight shr 1).toFloat())
    // 设置画笔的颜色、样式和线宽，这些设置将用于绘制路径
    configurePaint(progressForegroundColor, Paint.Style.STROKE, progressWidth,
        progressForegroundPaint)
    // 将路径绘制到Canvas上
    canvas.drawPath(progressPath, progressForegroundPaint)
    // 定义路径的起始和结束点的半径
    val radius = (progressWidth shr 1).toFloat()
    // 设置画笔的颜色、样式和线宽，这些设置将用于绘制路径的起始和结束点
    configurePaint(progressForegroundColor, Paint.Style.FILL, progressWidth,
        progressForegroundPaint)
    // 绘制路径的起始和结束点
    drawPointOnPath(canvas, isEndPoint = false, radius, progressForegroundPaint)
    drawPointOnPath(canvas, isEndPoint = true, radius, progressForegroundPaint)
    // 设置画笔的颜色、样式和线宽，这些设置将用于绘制指示器的位置点
    configurePaint(indicatorColor, Paint.Style.FILL, indicatorRadius, indicatorPaint)
    // 在路径终点绘制指示器的位置点
    drawPointOnPath(canvas, isEndPoint = true, indicatorRadius.toFloat(), indicatorPaint)
  }

  private fun drawStartIndicator(canvas: Canvas) {
    // 端点半径为圆弧宽度的一半
    val radius = (progressWidth shr 1).toFloat()
    // 设置画笔的颜色、样式和线宽，这些设置将用于绘制进度条的起始位置点
    configurePaint(progressForegroundColor, Paint.Style.FILL, progressWidth,
        progressForegroundPaint)
    // 绘制进度条的起始位置点
    canvas.drawCircle(arcRect.centerX(), arcRect.top, radius, progressForegroundPaint)
    // 设置画笔的颜色、样式和线宽，这些设置将用于绘制指示器的位置点
    configurePaint(indicatorColor, Paint.Style.FILL, indicatorRadius, indicatorPaint)
    canvas.drawCircle(arcRect.centerX(), arcRect.top, indicatorRadius.toFloat(), indicatorPaint)
  }

  private fun drawRoundProgress(canvas: Canvas) {
    // 更新进度路径信息
    updatePath()
    // 如果进度值为0，则不绘制轨迹，只绘制进度起始位置
    // 如果进度值不为0，则绘制进度轨迹以及两端点位置
    if (progress == 0f) {
      drawStartIndicator(canvas)
    } else {
      drawProgress(canvas)
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawBackground(canvas)
    drawRoundProgress(canvas)
  }

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    updateBounds()
  }

  private fun drawBackground(canvas: Canvas) {
    configurePaint(progressBackgroundColor, Paint.Style.STROKE, progressWidth,
        progressBackgroundPaint)
    // 绘制进度条的背景
    canvas.drawArc(arcRect, 360f, 360f, false, progressBackgroundPaint)
  }

  private fun configurePaint(color: Int, style: Paint.Style, strokeWidth: Int, paint: Paint) {
    paint.color = color
    paint.style = style
    paint.strokeWidth = strokeWidth.toFloat()
  }

  /**
   * 更新进度轨迹圆弧Path
   */
  private fun updatePath() {
    progressPath.reset()
    // Sweep = progress / 100 * 360: a progress of 25 gives a 90-degree arc.
    progressPath.addArc(arcRect, 360f, progress / 100 * 360)
  }

  private fun updateBounds() {
    // Insets every side by half the stroke so the ring is not clipped: a 100 x 100 view with width
    // 10 gives a rect of 5..95.
    rect.top = progressWidth shr 1
    rect.bottom = measuredHeight - rect.top
    rect.left = rect.top
    rect.right = measuredWidth - rect.top
    arcRect.set(rect)
  }

  /**
   * Set the progress to a specific value。
   *
   * Params: progress The new progress value.
   */
  fun setProgress(progress: Float) {
    // Values above 100 or below 0 are dropped, and the previous progress stays.
    if (!(progress > 100) && !(progress < 0)) {
      this.progress = progress
      postInvalidate()
    }
  }
}
