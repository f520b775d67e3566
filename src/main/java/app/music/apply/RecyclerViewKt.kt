/*
 * Adds a touch listener that records where each gesture starts and intercepts the up event of a
 * mostly horizontal swipe.
 */
package app.music.apply

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils
import kotlin.math.abs

fun RecyclerView.fixItemClick() {
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        private var startX = 0f
        private var startY = 0f
        private val touchSlop = DensityUtils.dpToPx(20f)

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_DOWN) {
                startX = e.x
                startY = e.y
            }
            // Example: with a slop of 20dp converted to pixels, a lift 30 right and 10 down from
            // the start is intercepted, while one 30 right and 40 down is not.
            if (e.action == MotionEvent.ACTION_UP
                && abs(e.x - startX) >= touchSlop
                && abs(e.x - startX) > abs(e.y - startY)
            ) {
                // 拦截横向滑动的 ACTION_UP，避免被当作 item 点击
                return true
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    })
}
