package com.tencent.videocut.base.edit.cut.view.util

/**
 * Vertical alignment choice: keep top edge, centre, or keep bottom edge.
 */
enum class VerticalType {
    KEEP_TOP,
    CENTER,
    KEEP_BOTTOM,
}
