// Stand-in for the SwipeBackLayout library: wraps an Activity's content and keeps the swipe listeners; it tracks no edge gesture.
package me.imid.swipebacklayout.lib

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

open class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface c {
        fun a(state: Int, scrollPercent: Float)

        fun b()

        fun a(edgeFlag: Int)

        fun a()
    }

    private val listeners = mutableListOf<c>()

    var edgeFlags = EDGE_LEFT
        private set

    fun setEdgeTrackingEnabled(edgeFlags: Int) {
        this.edgeFlags = edgeFlags
    }

    fun a(listener: c) {
        if (listener !in listeners) {
            listeners.add(listener)
        }
    }

    fun b(listener: c) {
        listeners.remove(listener)
    }

    /**
     * Moves the window's top view into this layout and puts this layout in its place.
     */
    fun attachToActivity(activity: Activity) {
        val decor = activity.window.decorView as ViewGroup
        val top = decor.getChildAt(0) ?: return
        decor.removeView(top)
        addView(top)
        decor.addView(this)
    }

    companion object {
        const val EDGE_LEFT = 1
    }
}
