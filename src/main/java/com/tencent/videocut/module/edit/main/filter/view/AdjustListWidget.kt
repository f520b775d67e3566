/*
 * Icon list that reports which child sits closest to the screen's horizontal center, passing its
 * adapter position and pixel offset to a registered listener. Each constructor adds a
 * ScrollListener that runs this check when scrolling goes idle. notifyItemCentered can also be
 * called directly. dispatchTouchEvent tracks whether a finger is down, and no report is made while
 * it is.
 */
package com.tencent.videocut.module.edit.main.filter.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ScreenUtils
import com.tencent.libui.iconlist.IconListWidget
import kotlin.math.abs

class AdjustListWidget : IconListWidget {
    interface OnItemScrollListener {
        fun onItemCentered(pos: Int, centerOffset: Int)
    }
    
    /**
     * Property initializers, scrollListener among them, run after super and before this body, so
     * the listener is already set here.
     */
    constructor(ctx: Context) : super(ctx) {
        addOnScrollListener(scrollListener)
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        addOnScrollListener(scrollListener)
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle) {
        addOnScrollListener(scrollListener)
    }

    /**
     * Recomputed on each read from the current screen width.
     */
    private val screenCenterX: Float
        get() = ScreenUtils.screenWidth() / 2f

    // Child whose horizontal center is closest to the screen's center.
    private fun getCenterView(): View? {
        // A linear scan over the attached children; the strict comparison keeps the first child on
        // a tie. With centers at 500 and 620 and a screen center of 540, the diffs are 40 and 80,
        // so the first child wins.
        val screenCenterX = screenCenterX
        var minDiff = Float.MAX_VALUE
        var centerView: View? = null
        for (i in 0 until childCount) {
            getChildAt(i)?.let {
                val diffToScreenCenter = abs(it.getViewCenterX() - screenCenterX)
                if (diffToScreenCenter < minDiff) {
                    centerView = it
                    minDiff = diffToScreenCenter
                }
            }
        }
        return centerView
    }

    fun notifyItemCentered() {
        // Reports are suppressed while a finger is down, even if scrolling has gone idle.
        if (touching) return
        getCenterView()?.let {
            val pos = getChildAdapterPosition(it)
            // Negative when the child lies left of center; a child center at 500 with a screen
            // center of 540 gives -40.
            val centerOffset = (it.getViewCenterX() - screenCenterX).toInt()
            onItemScrollListener?.onItemCentered(pos, centerOffset)
        }
    }

    private var onItemScrollListener: OnItemScrollListener? = null
    private val scrollListener = ScrollListener()
    private var touching = false

    /**
     * Only DOWN, UP and CANCEL change the flag. Every event is still passed on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    touching = true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touching = false
                }
                else -> {}
            }
        }
        return super.dispatchTouchEvent(ev)
    }
    
    fun setOnItemScrollListener(lst: OnItemScrollListener) {
        onItemScrollListener = lst
    }

    fun View.getViewCenterX(): Float {
        val outLocation = IntArray(2)
        getLocationOnScreen(outLocation)
        // The screen-relative left edge plus half the width; a left edge of 400 with a width of
        // 200 gives 500.
        return outLocation[0] + width / 2f
    }
    
    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the idle state triggers a report, so intermediate dragging and settling frames
            // are ignored.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifyItemCentered()
            }
        }
    }
}
