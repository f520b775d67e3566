/*
 * LinearSmoothScroller whose timing comes from its manager: -1 keeps the default distance-based
 * time, and any other value is used for every distance.
 */
package com.tencent.libui.viewpager

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class TimedSmoothScroller(
    view: RecyclerView,
    context: Context?,
    private val manager: SmoothLinearLayoutManager,
    position: Int,
) :
    LinearSmoothScroller(context) {
    /**
     * Example: a duration of 300 gives 300 ms whether dx is 10 or 1000 pixels.
     */
    override fun calculateTimeForScrolling(dx: Int): Int {
        return if (manager.duration == -1) {
            super.calculateTimeForScrolling(dx)
        } else {
            manager.duration
        }
    }
}
