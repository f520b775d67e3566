/*
 * Maps integer codes to wrap rules; fromValue turns any unknown code, such as 2, into NONE.
 */
package com.tencent.videocut.lib.align.core

enum class WrapRule(val value: Int) {
    NONE(0),
    LIMIT(1);

    companion object {
        fun fromValue(value: Int): WrapRule = when (value) {
            NONE.value -> NONE
            LIMIT.value -> LIMIT
            else -> NONE
        }
    }
}
