package com.tencent.libui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import app.edit.core.DimenRes

/**
 * Description: 只允许滑动位置，不允许点击位置的 [AppCompatSeekBar]。覆写 onTouchEvent() ，改写其中的拖动部分逻辑
 */
class JustSlideSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
  /**
   * Half the thumb size is added to each side in applyThumbPadding.
   */
  private val halfThumbWidth: Int by lazy {
    context.resources.getDimensionPixelSize(DimenRes.thumb_circle_size) / 2
  }
  private var thumbX = 0f // 滑块的中心X坐标位置，与滑动条滑块的left有关
  private var trackWidth = 0 // 轨道宽度 = 控件宽度 - 控件padding
  private var lastTouchX = 0f

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    return event?.run {
      when (action) {
        MotionEvent.ACTION_DOWN -> {
          trackWidth = width - paddingLeft - paddingRight

          // Example: width 300, padding 20 and 20 give trackWidth 260. Progress 50 of max 100
          // gives 260 * 50 / 100 + 20 = 150.
          thumbX = trackWidth.toFloat() * progress / max + paddingLeft

          lastTouchX = x

          handleSlideTouch(event)
        }
        // UP, a tap's included, is constrained like a move, so it cannot move the thumb to the
        // touched point.
        else -> handleSlideTouch(event)
      }
    } ?: false
  }

  /**
   * Moves thumbX by the finger's delta since lastTouchX. On passing an end, both are re-anchored,
   * so reversing moves the thumb at once instead of first repaying the overshoot.
   */
  private fun constrainX(x: Float): Float {
    // x 位于滑动条 paddingLeft 左侧，则 x = paddingLeft
    if ((x - lastTouchX) + thumbX <= paddingLeft) {
      lastTouchX = x
      thumbX = paddingLeft.toFloat()
    }
    // x 位于滑动条 paddingRight 右侧，则 x = width - paddingRight
    if ((x - lastTouchX) + thumbX >= paddingLeft + trackWidth + 1) {
      lastTouchX = x
      thumbX = paddingLeft + trackWidth.toFloat()
    }

    return (x - lastTouchX) + thumbX
  }

  private fun handleSlideTouch(event: MotionEvent): Boolean {
    // 按下的位置不会让滑块跳过去，滑块只随手指的相对位移移动，并限制在轨道范围内
    val x = constrainX(event.x)
    // Same times, action and y; only x is replaced by the constrained position.
    val seekEvent = MotionEvent.obtain(
      event.downTime, event.eventTime, event.action, x, event.y, event.metaState
    )
    return super.onTouchEvent(seekEvent)
  }

  /**
   * 在左右 padding 上各加上半个滑块宽度，使滑块到达最小或最大值时不被裁剪。
   */
  fun applyThumbPadding() = setPadding(
    paddingLeft + halfThumbWidth,
    paddingTop, paddingRight + halfThumbWidth,
    paddingBottom
  )

}
