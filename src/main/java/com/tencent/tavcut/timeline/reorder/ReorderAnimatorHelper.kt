package com.tencent.tavcut.timeline.reorder

import android.animation.ValueAnimator
import android.view.View

object ReorderAnimatorHelper {
    /**
     * Shrinks the clip [views] of the video track towards the long-pressed one at [index]: that
     * view moves so that its left edge reaches [dragX] and its top [dragY] (px, in the views'
     * parent), the others follow it side by side, and all shrink to the height of the track. The
     * caller starts the animator and sets its duration.
     */
    fun createReorderAnimator(views: List<View>, index: Int, dragX: Int, dragY: Int): ValueAnimator {
        val starts = views.map { Triple(it, it.x, it.y) }
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float
                starts.forEachIndexed { i, (view, x, y) ->
                    val side = view.height.toFloat()
                    val targetX = dragX + (i - index) * side
                    val scale = if (view.width > 0) side / view.width else 1f
                    view.pivotX = 0f
                    view.scaleX = 1f + (scale - 1f) * fraction
                    view.translationX = (targetX - x) * fraction
                    view.translationY = (dragY - y) * fraction
                }
            }
        }
    }

    /** Puts [views] back at their own place and size, as they were before the reorder animator ran. */
    fun resetReorder(views: List<View>) = views.forEach {
        it.scaleX = 1f
        it.translationX = 0f
        it.translationY = 0f
    }
}
