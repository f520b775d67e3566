package com.tencent.tavcut.timeline.reorder

import android.graphics.Point

/**
 * Told when a clip reorder drag starts (a long press on clip [trackId] at [touchPoint]) and when it
 * ends with the clip dropped at [toIndex] (-1 when the drag was cancelled).
 */
interface ReorderListener {
    fun onReorderStart(trackId: String, touchPoint: Point)

    fun onReorderEnd(trackId: String, toIndex: Int)
}
