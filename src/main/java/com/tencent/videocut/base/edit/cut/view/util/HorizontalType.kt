/*
 * Lists three horizontal alignment choices: keep left, center, keep right.
 */
package com.tencent.videocut.base.edit.cut.view.util

enum class HorizontalType {
    KEEP_LEFT,
    CENTER,
    KEEP_RIGHT,
}
