/*
 * Names the four edges of a rectangle: left, right, top, bottom.
 */
package com.tencent.videocut.base.edit.cut.view.util

enum class RectField {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
