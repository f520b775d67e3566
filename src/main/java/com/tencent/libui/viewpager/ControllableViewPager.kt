/*
 * ViewPager whose swiping can be turned off through pageEnable, and whose one-argument
 * setCurrentItem uses animationEnable to decide whether the page change animates.
 */
package com.tencent.libui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ControllableViewPager : ViewPager {
    var pageEnable: Boolean = true
    var animationEnable: Boolean = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false without calling super means no drag can start, so touches go to the
        // child views.
        return if (pageEnable) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (pageEnable) super.onTouchEvent(event) else false
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, animationEnable)
    }
}
