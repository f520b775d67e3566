/*
 * Ignores a touch gesture that starts above the child with id topView, comparing screen y
 * positions, and otherwise dispatches as a normal CoordinatorLayout.
 */
package com.tencent.libui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.core.ui.R

/**
 * 按下位置在topView上方时不分发事件，缓存子view以避免多次寻找
 */
class SlidingUpLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : CoordinatorLayout(context, attrs) {
    private var topView: View? = null
    /**
     * Reused for both location lookups on every press.
     */
    private val screenLocation = IntArray(2)
    private fun getTopView(): View? {
        if (topView == null) {
            // Looked up once and cached; if no view is found it stays null and the lookup repeats
            // on later presses.
            topView = findViewById(R.id.topView)
        }
        return topView
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            getTopView()?.let { topView ->
                //触点在屏幕中的纵坐标
                getLocationOnScreen(screenLocation)
                // event.y is relative to this layout, so adding its screen top gives the press's
                // screen y.
                val eventYInTopWindow = screenLocation[1] + event.y
                //topView在屏幕中的纵坐标
                topView.getLocationOnScreen(screenLocation)
                val topViewYInTopWindow = screenLocation[1]
                if (topViewYInTopWindow > eventYInTopWindow) {
                    // Returning false for ACTION_DOWN keeps the rest of that gesture from reaching
                    // this layout.
                    return false
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
