/*
 * Runnable that sets the track icon layout's top margin to the drag-drop scroll view's current
 * scroll top.
 */
package com.tencent.videocut.module.edit.main.timeline

import android.view.ViewGroup
import com.tencent.videocut.module.edit.main.timeline.view.TrackIconRelativeLayout

class TopMarginUpdater(
    private val layout: TrackIconRelativeLayout,
    private val fragment: TimelineFragment
) : Runnable {
    override fun run() {
        val params = layout.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = fragment.dragDropScrollViewController.getScrollTop()
        // Assigning the params back makes the view request a layout, so the new margin takes
        // effect.
        layout.layoutParams = params
    }
}
