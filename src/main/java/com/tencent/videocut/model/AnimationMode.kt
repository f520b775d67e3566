/*
 * Lists four proto3 animation modes numbered 0 to 3; LOOP, number 0, is the default, and fromValue
 * returns null for any other number, which makes ADAPTER's decode throw.
 */
package com.tencent.videocut.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AnimationMode(
    override val value: Int
) : WireEnum {
    LOOP(0),
    FREEZE(1),
    SCALE_UP(2),
    SCALE_BOTH(3),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AnimationMode> = object : EnumAdapter<AnimationMode>(
            AnimationMode::class,
            Syntax.PROTO_3,
            LOOP
        ) {
            override fun fromValue(value: Int): AnimationMode? = AnimationMode.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): AnimationMode? = when (value) {
            0 -> LOOP
            1 -> FREEZE
            2 -> SCALE_UP
            3 -> SCALE_BOTH
            else -> null
        }
    }
}
