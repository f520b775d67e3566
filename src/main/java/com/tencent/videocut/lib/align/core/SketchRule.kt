/*
 * Maps integer codes 0 to 4 to sketch rules, covering wrapping and sketching of all or overlapping
 * items; fromValue returns NONE for any other code, such as 5.
 */
package com.tencent.videocut.lib.align.core

enum class SketchRule(val value: Int) {
    NONE(0),
    WRAP(1),
    WRAP_OVERLAPPING(2),
    SKETCH_ALL(3),
    SKETCH_OVERLAPPING(4);

    companion object {
        fun fromValue(value: Int): SketchRule = when (value) {
            NONE.value -> NONE
            WRAP.value -> WRAP
            WRAP_OVERLAPPING.value -> WRAP_OVERLAPPING
            SKETCH_ALL.value -> SKETCH_ALL
            SKETCH_OVERLAPPING.value -> SKETCH_OVERLAPPING
            else -> NONE
        }
    }
}
