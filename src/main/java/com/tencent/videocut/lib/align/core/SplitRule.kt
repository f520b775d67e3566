/*
 * Maps codes to split rules; ALL's value 3 equals START or END (1 or 2), but fromValue matches
 * exact codes, so 4 gives NONE.
 */
package com.tencent.videocut.lib.align.core

enum class SplitRule(val value: Int) {
    NONE(0),
    START(1),
    END(2),
    ALL(3);

    companion object {
        fun fromValue(value: Int): SplitRule = when (value) {
            NONE.value -> NONE
            START.value -> START
            END.value -> END
            ALL.value -> ALL
            else -> NONE
        }
    }
}
