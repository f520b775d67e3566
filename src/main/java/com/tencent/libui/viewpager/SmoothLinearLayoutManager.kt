/*
 * LinearLayoutManager that routes smooth scrolls through TimedSmoothScroller, which reads this
 * manager's duration to set how long scrolling takes.
 */
package com.tencent.libui.viewpager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SmoothLinearLayoutManager(
    context: Context,
    // -1 keeps the scroller's own timing
    val duration: Int = -1,
    orientation: Int = 0,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        if (recyclerView != null) {
            // The scroller keeps a reference to this manager, so the duration fixed at
            // construction applies to every smooth scroll started here.
            val linearSmoothScroller = TimedSmoothScroller(recyclerView, recyclerView.context, this, position)
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        } else {
            // With no RecyclerView, the call is left to the base class.
            super.smoothScrollToPosition(recyclerView, state, position)
        }
    }

    companion object
}
