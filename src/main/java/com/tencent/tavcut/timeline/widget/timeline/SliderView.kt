/*
 * An image view that acts as a draggable handle and reports touches through a ScrollCallback.
 * onTouchEvent sends each event to a handler. A down inside the view's width records the raw X and
 * reports it through onFling. A move of at least 5 pixels from that X reports the raw X through
 * onScroll, and up or cancel reports through onStart. While a touch is being handled, the parent
 * is asked not to intercept it; that request is lifted on up or cancel.
 */
package com.tencent.tavcut.timeline.widget.timeline

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.timeline.callback.ScrollCallback
import kotlin.math.abs

/**
 * 可以拖动的Slider
 */
class SliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * With no listener, touches are still processed but nothing is reported.
     */
    private var sliderListener: ScrollCallback? = null
    private var dragging = false
    /**
     * Raw screen X of the last accepted down, reset to 0 on up; move distances are measured from
     * it.
     */
    private var downX = 0f
    /**
     * Reset at the start of every onTouchEvent and returned as its result, so only handlers that
     * set it consume the event.
     */
    private var handled = false
    init {
        initView()
    }
    fun initView() {
        // 图片居中显示，不缩放
        scaleType = ImageView.ScaleType.CENTER
    }

    fun setSliderListener(listener: ScrollCallback?) {
        sliderListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event is not consumed.
        event ?: return false
        handled = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handleDown(event)
            }
            MotionEvent.ACTION_MOVE -> {
                handleMove(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handleUp()
            }
        }
        return handled
    }

    fun handleDown(event: MotionEvent) {
        if (isTouchInside(event)) {
            // 滑块范围内 处理touch事件
            parent.requestDisallowInterceptTouchEvent(true)
            notifyDragStart(event.rawX)
            downX = event.rawX
            handled = true
        }
    }

    /**
     * 是否只屏幕触摸点在slider范围内
     */
    fun isTouchInside(event: MotionEvent): Boolean {
        // Only the horizontal position is checked, against local x in [0, width] inclusive; with
        // width 80, x = 80 counts as inside but 80.5 does not.
        return event.x >= 0 && event.x <= width
    }

    fun handleUp() {
        dragging = false
        downX = 0f
        parent.requestDisallowInterceptTouchEvent(false)
        notifyDragEnd()
        handled = true
    }

    /**
     * The end of a drag is reported through the callback's onStart.
     */
    fun notifyDragEnd() {
        sliderListener?.onStart()
    }

    fun handleMove(event: MotionEvent) {
        val moveX = event.rawX
        val moveDistance = abs(downX - moveX)
        // For example, a down at rawX 100 followed by a move to 103 gives 3 and is ignored, while
        // a move to 106 gives 6 and is reported.
        if (moveDistance < 5) {
            //水平移动不超过5个像素
            return
        }
        parent.requestDisallowInterceptTouchEvent(true)
        dragging = true
        val canContinueMove = true
        if (canContinueMove) {
            notifyDragMove(moveX)
        }
    }

    fun notifyDragMove(moveX: Float) {
        sliderListener?.onScroll(moveX)
    }

    /**
     * The down position is reported through the callback's onFling.
     */
    fun notifyDragStart(x: Float) {
        sliderListener?.onFling(x)
    }

    companion object
}
