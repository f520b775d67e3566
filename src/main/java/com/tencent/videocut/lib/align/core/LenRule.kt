/*
 * Maps integer codes to length rules; fromValue matches exact codes only, so 3 gives ALL while 4
 * or -1 gives NONE.
 */
package com.tencent.videocut.lib.align.core

/**
 * 时长规则
 */
enum class LenRule(val value: Int) {
    NONE(0),
    MIN(1),
    MAX(2),
    ALL(3); // ALL = MIN | MAX;

    companion object {
        fun fromValue(value: Int): LenRule = when (value) {
            NONE.value -> NONE
            MIN.value -> MIN
            MAX.value -> MAX
            ALL.value -> ALL
            else -> NONE
        }
    }
}
