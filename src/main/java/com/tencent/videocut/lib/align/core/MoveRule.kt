/*
 * Maps integer codes to move rules; fromValue turns any unknown code, such as 2, into NONE.
 */
package com.tencent.videocut.lib.align.core

enum class MoveRule(val value: Int) {
    NONE(0),
    DEFAULT(1);

    companion object {
        fun fromValue(value: Int): MoveRule = when (value) {
            NONE.value -> NONE
            DEFAULT.value -> DEFAULT
            else -> NONE
        }
    }
}
