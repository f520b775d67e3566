/*
 * Translates a proto3 enum between integer codes and constants: fromValue maps 0 and 1 to the two
 * constants and every other number to null, and ADAPTER decodes through that lookup, taking
 * FRAGMENTANCHORTYPE_NONE as the default value.
 */
package com.tencent.videocut.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class TimeMarkType(
    override val value: Int
) : WireEnum {
    FRAGMENTANCHORTYPE_NONE(0),
    FRAGMENTANCHORTYPE_KILL(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TimeMarkType> = object : EnumAdapter<TimeMarkType>(
            TimeMarkType::class,
            Syntax.PROTO_3,
            FRAGMENTANCHORTYPE_NONE
        ) {
            override fun fromValue(value: Int): TimeMarkType? = TimeMarkType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): TimeMarkType? = when (value) {
            0 -> FRAGMENTANCHORTYPE_NONE
            1 -> FRAGMENTANCHORTYPE_KILL
            else -> null
        }
    }
}
