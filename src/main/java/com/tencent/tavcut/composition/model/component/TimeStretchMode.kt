/*
 * Gives each stretch mode its wire number; EnumAdapter reads and writes a constant by that number,
 * with NONE as the proto3 identity value.
 */
package com.tencent.tavcut.composition.model.component

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** How a PAG input fills a time range longer or shorter than its own duration. */
enum class TimeStretchMode(
    override val value: Int
) : WireEnum {
    NONE(0),
    SCALE(1),
    REPEAT(2),
    REPEAT_INVERTED(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TimeStretchMode> = object : EnumAdapter<TimeStretchMode>(
            TimeStretchMode::class, Syntax.PROTO_3, NONE
        ) {
            override fun fromValue(value: Int): TimeStretchMode? = TimeStretchMode.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): TimeStretchMode? = values().firstOrNull { it.value == value }
    }
}
