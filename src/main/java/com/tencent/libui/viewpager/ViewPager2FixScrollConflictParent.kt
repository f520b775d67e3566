/*
 * Frame layout around a ViewPager2 that turns off its user input once a gesture moves at least as
 * far vertically as horizontally, so vertical scrolling goes to the content instead. setPagerView
 * must be called before touches arrive, or nothing is toggled. Input is turned back on at up or
 * cancel.
 */
package com.tencent.libui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ViewPager2FixScrollConflictParent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var pagerView: ViewPager2? = null
    private var downX: Float = 0f
    private var downY: Float = 0f

    fun setPagerView(pagerView: ViewPager2) {
        this.pagerView = pagerView
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (it.actionMasked) {
                // The down point is the reference for every later move in this gesture.
                MotionEvent.ACTION_DOWN -> {
                    downX = it.x
                    downY = it.y
                }

                MotionEvent.ACTION_MOVE -> {
                    // A move that is still exactly at the down point changes nothing.
                    return if (it.x == downX
                        && it.y == downY
                    ) {
                        super.dispatchTouchEvent(ev)
                    } else {
                        // 垂直滑动时禁止 ViewPager2 响应滑动
                        return if (abs(it.x - downX) <= abs(it.y - downY)) {
                            pagerView?.isUserInputEnabled = false
                            super.dispatchTouchEvent(ev)
                        } else {
                            super.dispatchTouchEvent(ev)
                        }
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    pagerView?.isUserInputEnabled = true
                }

                else -> {}
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
