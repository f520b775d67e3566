/*
 * A LinearLayoutManager whose smooth scrolls end with the target item centred in the RecyclerView.
 * Each call builds a fresh CenterSmoothScroller for the requested position. That scroller replaces
 * the usual edge snapping with centre alignment and sets its own scroll speed.
 */
package com.tencent.libui.layoutmanager

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 平滑滚动时使目标位置居中显示
 */
open class CenterLinearLayoutManager protected constructor() : LinearLayoutManager(null) {

  override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State,
      position: Int) {
    val centerSmoothScroller: RecyclerView.SmoothScroller =
      CenterSmoothScroller(recyclerView.context)
    centerSmoothScroller.targetPosition = position
    startSmoothScroll(centerSmoothScroller)
  }

  internal class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int,
        snapPreference: Int): Int {
      // Returns box centre minus view centre and ignores snapPreference: with a box of 0..1000
      // (centre 500) and a view at 800..900 (centre 850), it scrolls by -350.
      return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
      // Milliseconds per pixel, scaled by screen density: at 400 dpi each pixel takes 0.5 ms.
      return 200f / displayMetrics.densityDpi
    }
  }
}
