package app.gesture

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.children

/**
 * 将该 view 及其所有后代设置为选择或非选择状态
 */
fun View.setAllSelected(selected: Boolean) {
    isSelected = selected
    // Recurses so every descendant, not only direct children, gets the same state.
    if (this is ViewGroup) children.forEach {
        it.setAllSelected(selected)
    }
}

/**
 * 设置双击监听
 */
@SuppressLint("ClickableViewAccessibility")
fun View.bindDoubleTapListener(listener: DoubleTapListener) {
    val gestureDetector =
        GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                return listener.onDoubleTap(view = this@bindDoubleTapListener)
            }

            // A clickable view takes the down itself; any other view gets its later events only
            // when the down is consumed here.
            override fun onDown(e: MotionEvent): Boolean {
                return !this@bindDoubleTapListener.isClickable
            }

            // Single taps are left unconsumed here.
            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                return false
            }
        })
    // Replaces any touch listener already set on this view, and returns whatever the detector
    // reports for each event.
    setOnTouchListener { _, event ->
        gestureDetector.onTouchEvent(event)
    }
}
