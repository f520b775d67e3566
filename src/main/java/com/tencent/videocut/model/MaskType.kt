/*
 * Lists the mask shapes as proto3 enum numbers 0 to 7, with NULL (0) as the default that MaskModel
 * omits when encoding. fromValue maps a wire number back to a constant and returns null for any
 * other number; the adapter turns that null into a catchable unknown-enum error.
 */
package com.tencent.videocut.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class MaskType(
    override val value: Int
) : WireEnum {
    NULL(0),
    LINEAR(1),
    MIRROR(2),
    RECT(3),
    OVAL(4),
    STAR(5),
    MOON(6),
    HEART(7);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MaskType> = object : EnumAdapter<MaskType>(
            MaskType::class, Syntax.PROTO_3, NULL
        ) {
            override fun fromValue(value: Int): MaskType? = MaskType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): MaskType? = when (value) {
            0 -> NULL
            1 -> LINEAR
            2 -> MIRROR
            3 -> RECT
            4 -> OVAL
            5 -> STAR
            6 -> MOON
            7 -> HEART
            else -> null
        }
    }
}
