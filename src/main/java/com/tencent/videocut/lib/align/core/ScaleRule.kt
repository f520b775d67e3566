/*
 * Maps integer codes 0 to 2 to scale rules; fromValue turns an unknown code, such as 9, into NONE.
 */
package com.tencent.videocut.lib.align.core

enum class ScaleRule(val value: Int) {
    NONE(0),
    ALL(1),
    OVERLAPPING(2);

    companion object {
        fun fromValue(value: Int): ScaleRule = when (value) {
            NONE.value -> NONE
            ALL.value -> ALL
            OVERLAPPING.value -> OVERLAPPING
            else -> NONE
        }
    }
}
