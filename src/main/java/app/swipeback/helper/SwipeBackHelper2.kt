/*
 * Turns an Activity into a swipe-to-dismiss screen. setupSwipeLayout clears the window and decor
 * backgrounds and inflates the wrapper, then attachSwipeLayout attaches it. The order matters,
 * because attach does nothing while the layout is still null.
 */
package app.swipeback.helper

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import app.R
import me.imid.swipebacklayout.lib.SwipeBackLayout

class SwipeBackHelper2(private val mActivity: Activity) {

    private var swipeBackLayout: SwipeBackLayout? = null

    fun setupSwipeLayout() {
        mActivity.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mActivity.window.decorView.setBackgroundDrawable(null)
        // The cast throws ClassCastException if the inflated root is not a SwipeBackLayout.
        swipeBackLayout = LayoutInflater.from(mActivity).inflate(R.layout.swipeback_wrap_layout, null) as SwipeBackLayout
    }

    fun attachSwipeLayout() {
        swipeBackLayout?.attachToActivity(mActivity)
    }

    fun getSwipeBackLayout() = swipeBackLayout
}
