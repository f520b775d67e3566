/*
 * Wraps the library swipe-back layout so that an IllegalArgumentException thrown while it handles
 * a touch is logged instead of propagating to the caller.
 */
package com.tencent.libui.swipeback.wrap

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.tencent.logger.Logger
import me.imid.swipebacklayout.lib.R
import me.imid.swipebacklayout.lib.SwipeBackLayout

class SwipeBackWrapLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.SwipeBackLayoutStyle,
) : SwipeBackLayout(context, attrs, defStyleAttr) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(event)
        } catch (illegalArgumentException: IllegalArgumentException) {
            Logger.instance.exception("SwipeBackWrapLayout", illegalArgumentException)
            // Returning false reports the touch as not consumed by this view.
            false
        }
    }

    companion object
}
