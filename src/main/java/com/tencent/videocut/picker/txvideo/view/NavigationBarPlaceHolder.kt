/*
 * Keeps a spacer view as tall as the bottom navigation bar and recomputes that height on every
 * layout and every window focus change. The height comes from NavigationBarUtils and is zero when
 * no bar is reported.
 */
package com.tencent.videocut.picker.txvideo.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.util.NavBarUtils as NavigationBarUtils

/**
 * 用于占位底部导航栏。
 */
class NavigationBarPlaceHolder @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateHeight()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        updateHeight()
    }

    /**
     * The view is made visible in both branches and only the height differs. For example, a 126 px
     * bar gives a height of 126, and no bar gives 1.
     */
    fun updateHeight() {
        val height = navigationBarHeight
        if (height > 0) {
            this.visibility = VISIBLE
            val layoutParams = layoutParams
            layoutParams.height = height
            setLayoutParams(layoutParams)
        } else {
            visibility = VISIBLE
            val lp = layoutParams
            lp.height = 1 // 没有导航栏时保持 1 像素高度，而不是 0
            setLayoutParams(lp)
        }
    }

    private val navigationBarHeight: Int
        get() {
            // Stays 0 when there is no context or no navigation bar, which sends updateHeight to
            // its fallback branch.
            var result = 0
            val context = context
            if (context != null) {
                val isNavigationBarShow = NavigationBarUtils.hasNavigationBar(context)
                if (isNavigationBarShow) {
                    result = NavigationBarUtils.getNavigationBarHeight(context)
                }
            }
            return result
        }
}
