/*
 * Extensions for ViewPager2. recyclerView exposes the pager's first child as its inner
 * RecyclerView. smoothSetCurrentItem scrolls to a page with a chosen duration and interpolator by
 * driving a fake drag from a ValueAnimator.
 */
package app.viewpager

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

val ViewPager2.recyclerView: RecyclerView
    get() = getChildAt(0) as RecyclerView

fun ViewPager2.smoothSetCurrentItem(
    item: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth: Int = width
) {
    var previousValue = 0
    // Total distance is page width times the number of pages moved; e.g. width 1080 going from
    // item 1 to item 3 gives 2160 px. Each update drags by the change since the last frame,
    // negated so that a positive distance moves toward later items.
    ValueAnimator.ofInt(0, pagePxWidth * (item - currentItem)).apply {
        addUpdateListener {
            val currentValue = animatedValue as Int
            val currentPxToDrag = (currentValue - previousValue).toFloat()
            fakeDragBy(-currentPxToDrag)
            previousValue = currentValue
        }
        addListener(object : Animator.AnimatorListener {
            // ValueAnimator follows a cancel with onAnimationEnd, so the fake drag is ended on
            // cancel as well.
            override fun onAnimationEnd(animation: Animator) {
                endFakeDrag()
            }

            override fun onAnimationCancel(animation: Animator) { /* Ignored */
            }

            override fun onAnimationRepeat(animation: Animator) { /* Ignored */
            }

            override fun onAnimationStart(animation: Animator) {
                beginFakeDrag()
            }
        })
        this.interpolator = interpolator
        this.duration = duration
        start()
    }
}
