/*
 * Fills a spacer view with a colour and sizes it to full width and to the status bar height from
 * ScreenUtils.
 */
package com.tencent.videocut.picker.txvideo.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.util.ScreenUtils

class StatusBarPlaceholder @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    fun applyBackgroundColor(@ColorRes background: Int) {
        // Changes the existing params in place, so the view must already have layout params, for
        // example from a parent, before this is called.
        layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ScreenUtils.getStatusBarHeight()
        }
        setBackgroundColor(ContextCompat.getColor(context, background))
        visibility = View.VISIBLE
    }

}
