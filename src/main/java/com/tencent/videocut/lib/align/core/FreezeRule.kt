/*
 * Maps integer codes to freeze rules; fromValue turns any unknown code, such as 7, into NONE.
 */
package com.tencent.videocut.lib.align.core

enum class FreezeRule(val value: Int) {
    NONE(0),
    DEFAULT(1);

    companion object {
        fun fromValue(value: Int): FreezeRule = when (value) {
            NONE.value -> NONE
            DEFAULT.value -> DEFAULT
            else -> NONE
        }
    }
}
