/*
 * Wraps a single scrollable child that sits somewhere inside a ViewPager2 and decides, per
 * gesture, whether ancestors may intercept touches. Each event seen by onInterceptTouchEvent goes
 * to handleParentIntercept, which finds the nearest ViewPager2 ancestor and claims the gesture on
 * ACTION_DOWN. Once movement passes the touch slop, it hands the gesture back to the ancestors
 * unless the drag runs along the pager's axis and the child can still scroll that way.
 */
package com.tencent.libui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * 解决父级 ViewPager2 与内部可滑动子 View 的滑动冲突，自动禁止和恢复父 View 的触摸拦截。
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * A move must exceed this scaled slop before any decision is made.
     */
    private var touchSlop = 0
    /**
     * Position of ACTION_DOWN; moves are measured from here as a total.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    /**
     * Only the first child is consulted.
     */
    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop // 触发滑动的阈值
    }

    /**
     * Skips ancestors that are not ViewPager2, so the pager may be several levels up.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2 // 找不到时返回 null
    }

    /**
     * 判断子 View 在给定方向上能否滚动
     */
    fun canScrollInDirection(orientation: Int, direction: Float): Boolean {
        // The sign is flipped because a positive finger delta (dragging right or down) reveals
        // content toward the start, which canScrollHorizontally and canScrollVertically check with
        // a negative direction. Orientations 0 and 1 match ViewPager2's horizontal and vertical
        // constants.
        val sign = -sign(direction).toInt()
        return when (orientation) {
            0 -> getChild()?.canScrollHorizontally(sign) ?: false
            1 -> getChild()?.canScrollVertically(sign) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * 拦截内容
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }

    /**
     * 根据手势方向和子 View 能否滚动，决定是否允许父 View 拦截触摸事件。
     */
    fun handleParentIntercept(event: MotionEvent) {
        // When the child cannot scroll either way the host never interferes and the pager handles
        // the gesture as usual.
        val parentViewPager = getParentViewPager() ?: return
        val orientation = parentViewPager.orientation
        if (!canScrollInDirection(
                orientation, -1f
            ) && !canScrollInDirection(
                orientation, 1f
            )
        ) {
            return
        }
        // 用户点击触发的地方
        if (event.action == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.x
            lastTouchY = event.y
            // The request is passed up through every ancestor, so the pager cannot take the
            // gesture before its direction is known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (event.action == MotionEvent.ACTION_MOVE) { // 手指滑动的地方：
            val dx = event.x - lastTouchX
            val dy = event.y - lastTouchY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // 沿 ViewPager2 方向的位移按一半计算
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canScrollInDirection(orientation, if (isVpHorizontal) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }
}
