/*
 * Where a crop frame can be grabbed: four corners and four edges.
 */
package com.tencent.videocut.base.edit.cut.view.window

/**
 * 裁剪框上可拖动的位置：四个角与四条边
 */
enum class Anchor {
    LEFT_TOP,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_BOTTOM,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
