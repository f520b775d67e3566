/*
 * Maps stored integer codes to effect animation kinds.
 */
package com.tencent.videocut.render.sticker.animation

enum class EffectAnimationType(val value: Int) {
    EFFECT_TYPE_PAG(0),
    EFFECT_TYPE_FILTER(1);

    companion object {
        /**
         * Unknown codes, such as 5, fall back to EFFECT_TYPE_PAG instead of throwing.
         */
        fun fromValue(value: Int): EffectAnimationType {
            return when (value) {
                0 -> EFFECT_TYPE_PAG
                1 -> EFFECT_TYPE_FILTER
                else -> EFFECT_TYPE_PAG
            }
        }
    }
}
