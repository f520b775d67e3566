package com.tencent.videocut.common.edit.reorder

/**
 * Look of the reorder list: the side (dp) of each clip's square and the gap (dp) between squares.
 */
enum class ReorderStyle(val itemSizeDp: Float, val spaceDp: Float) {
    DEFAULT(50f, 4f)
}
