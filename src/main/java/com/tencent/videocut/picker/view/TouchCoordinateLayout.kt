/*
 * A CoordinatorLayout that reports the position of each ACTION_DOWN to an optional TouchListener
 * before normal dispatch continues.
 */
package com.tencent.videocut.picker.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout

class TouchCoordinateLayout : CoordinatorLayout {
    interface TouchListener {
        fun onTouchDown(x: Float, y: Float)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var listener: TouchListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The coordinates are relative to this layout, and the listener is called before any child
        // sees the event; the return value comes only from super.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val x = ev.x
            val y = ev.y
            listener?.onTouchDown(x, y)
        }
        return super.dispatchTouchEvent(ev)
    }
}
