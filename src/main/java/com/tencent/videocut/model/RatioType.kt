/*
 * Gives each RatioType constant a fixed integer wire value from 0 to 9 and converts between the
 * constants and those integers for Wire's proto3 encoding. ADAPTER decodes through fromValue, and
 * ORIGINAL (0) is passed to it as the identity value.
 */
package com.tencent.videocut.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class RatioType(
    override val value: Int
) : WireEnum {
    ORIGINAL(0),
    R9_16(1),
    R16_9(2),
    R1_1(3),
    R3_4(4),
    R4_3(5),
    R1_2(6),
    R235_100(7),
    R2_1(8),
    R239_1(9),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RatioType> = object : EnumAdapter<RatioType>(
            RatioType::class,
            Syntax.PROTO_3,
            ORIGINAL
        ) {
            override fun fromValue(value: Int): RatioType? = RatioType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): RatioType? = when (value) {
            0 -> ORIGINAL
            1 -> R9_16
            2 -> R16_9
            3 -> R1_1
            4 -> R3_4
            5 -> R4_3
            6 -> R1_2
            7 -> R235_100
            8 -> R2_1
            9 -> R239_1
            else -> null
        }
    }
}
