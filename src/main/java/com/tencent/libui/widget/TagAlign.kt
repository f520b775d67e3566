/*
 * Vertical placement of a tag within its row, each with the integer used by the tagAlign
 * attribute; fromValue turns any unknown integer into CENTER.
 */
package com.tencent.libui.widget

/**
 * 垂直布局方式枚举（相对每行的）
 */
enum class TagAlign(val value: Int) {
    TOP(1),
    CENTER(0),
    BOTTOM(2);

    companion object {
        fun fromValue(value: Int): TagAlign {
            return when (value) {
                TOP.value -> TOP
                CENTER.value -> CENTER
                BOTTOM.value -> BOTTOM
                else -> CENTER
            }
        }
    }
}
