/*
 * A RecyclerView that can be stopped from scrolling and that settles touch conflicts with its
 * parent. On ACTION_DOWN it asks the parent not to intercept. On the first move away from the down
 * point it picks the stronger axis and lets the parent intercept, or not, depending on its layout
 * orientation. It clears that state on up or cancel. When canScrollVertically is false, every
 * event after the down is copied with y pinned to the down y, so no vertical movement reaches the
 * list. scrollEnable gates both interception and touch handling.
 */
package com.tencent.libui.recylcerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.tencent.logger.Logger

import kotlin.math.abs

/**RecyclerView支持滑动禁用：添加可以禁用的属性，true：可滑动 false：不可滑动*/
class ControllableRecyclerView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?,
  defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {
  var scrollEnable = true
  var canScrollVertically = true
  /**
   * When false, all conflict handling and y pinning are skipped.
   */
  var needFixScrollConflict = true
  private var downX = 0f
  private var downY = 0f
  private var isIntercepting = false

  /**
   * 复制[motionEvent]，但是修改[newY]
   */
  private fun copyEventAtY(motionEvent: MotionEvent, newY: Float): MotionEvent {
    // The event goes back unchanged when vertical motion is allowed; otherwise a new event carries
    // the same time, action, x and meta state with the given y.
    if (canScrollVertically) return motionEvent
    return MotionEvent.obtain(
      motionEvent.downTime,
      motionEvent.eventTime,
      motionEvent.action,
      motionEvent.x,
      newY,
      motionEvent.metaState)
  }

  override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
    if (!needFixScrollConflict) return super.dispatchTouchEvent(event)
    val eventAtY = event?.let {
      // The down keeps its own y; later events use the stored downY, so their vertical change is
      // zero.
      copyEventAtY(it, if (it.action == MotionEvent.ACTION_DOWN) it.y else downY)
    }
    if (eventAtY != null) {
      when (eventAtY.action) {
        MotionEvent.ACTION_DOWN -> {
          downX = eventAtY.x
          downY = eventAtY.y
          isIntercepting = false
          parent.requestDisallowInterceptTouchEvent(true)
        }
        MotionEvent.ACTION_MOVE -> {
          // Moves still on the down point, or after the direction is decided, pass straight
          // through.
          if (eventAtY.x == downX && eventAtY.y == downY || isIntercepting) {
            return super.dispatchTouchEvent(eventAtY)
          }
          // 根据首次滑动方向决定是否允许父布局拦截事件
          val shouldIntercept: Boolean =
            abs(eventAtY.x - downX) > abs(eventAtY.y - downY)
          if (layoutManager?.canScrollVertically() == true) {
            parent?.requestDisallowInterceptTouchEvent(!shouldIntercept)
          } else {
            parent?.requestDisallowInterceptTouchEvent(shouldIntercept)
          }
          // Marks the direction as decided for the rest of the gesture; it does not mean this view
          // intercepts.
          isIntercepting = true
          return super.dispatchTouchEvent(eventAtY)
        }
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> {
          isIntercepting = false
          parent?.requestDisallowInterceptTouchEvent(false)
        }
      }
    }
    return super.dispatchTouchEvent(eventAtY)
  }

  override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
    return scrollEnable && super.onInterceptTouchEvent(e)
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    return try {
      scrollEnable && super.onTouchEvent(event)
    } catch (e: IllegalArgumentException) {
      // An IllegalArgumentException from the base handling is logged, and the event is reported as
      // unhandled.
      Logger.e("ControllableRecyclerView", e)
      false
    }
  }
}
