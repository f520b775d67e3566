/*
 * Integer-coded interpolation modes with a lenient decoder.
 */
package com.tencent.videocut.render.sticker.animation

enum class InterpolationType(val value: Int) {
    LINEAR(0),
    BEZIER(1);

    companion object {
        /**
         * Any code other than 1, such as -1, decodes to LINEAR.
         */
        fun fromValue(value: Int): InterpolationType {
            return when (value) {
                0 -> LINEAR
                1 -> BEZIER
                else -> LINEAR
            }
        }
    }
}
