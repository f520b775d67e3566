/*
 * Maps integer codes 0 to 2 to remove rules; fromValue returns NONE for anything else, such as 3.
 */
package com.tencent.videocut.lib.align.core

enum class RemoveRule(val value: Int) {
    NONE(0),
    DEFAULT(1),
    OVERLAPPING(2);

    companion object {
        fun fromValue(value: Int): RemoveRule = when (value) {
            NONE.value -> NONE
            DEFAULT.value -> DEFAULT
            OVERLAPPING.value -> OVERLAPPING
            else -> NONE
        }
    }
}
