/*
 * Connects one SwipeBackLayout to an optional SwipeListener2. setCallback stores the callback and
 * re-registers a single inner listener, which forwards each layout event to the current callback.
 */
package com.tencent.libui.swipeback

import app.ui.core.swipeback.SwipeListener2
import java.lang.ref.WeakReference
import me.imid.swipebacklayout.lib.SwipeBackLayout

class SwipeBackHelper(view: SwipeBackLayout) {

    /**
     * Held weakly, so once the layout has been collected, updateListener no longer touches it.
     */
    private val layoutRef = WeakReference(view)

    private val swipeListener: SwipeListener by lazy {
        SwipeListener()
    }

    private var callback: SwipeListener2? = null

    public fun setCallback(listener: SwipeListener2?) {
        this.callback = listener
        updateListener()
    }

    /**
     * Passes the same lazy listener to b first, and to a only when a callback is set. A null
     * callback therefore leaves only the b call.
     */
    private fun updateListener() {
        layoutRef.get()?.apply {
            b(swipeListener)
            if (callback != null) {
                a(swipeListener)
            }
        }
    }

    inner class SwipeListener : SwipeBackLayout.c {
        override fun a(state: Int, scrollPercent: Float) {
            callback?.onSwipeProgress(state, scrollPercent)
        }

        override fun b() {
            callback?.onSwipeCancelled()
        }

        /**
         * edgeFlag is ignored, so every edge reports the same finish.
         */
        override fun a(edgeFlag: Int) {
            callback?.onSwipeFinished()
        }


        override fun a() {
            callback?.onSwipeStarted()
        }
    }
}
