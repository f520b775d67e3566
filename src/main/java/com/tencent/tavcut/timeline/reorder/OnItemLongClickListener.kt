package com.tencent.tavcut.timeline.reorder

import android.graphics.Point

/**
 * A clip of the video track was long pressed at [touchPoint] (px, in the track's coordinates).
 */
interface OnItemLongClickListener {
    fun onItemLongClick(trackId: String, touchPoint: Point)
}
