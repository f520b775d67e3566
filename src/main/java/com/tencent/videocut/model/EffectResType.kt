/*
 * Names three effect resource kinds by the wire numbers 0, 1 and 2. ADAPTER maps numbers back
 * through fromValue and uses EFFECT_PAG as the proto3 default.
 */
package com.tencent.videocut.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class EffectResType(
    override val value: Int
) : WireEnum {
    EFFECT_PAG(0),
    EFFECT_SHADER(1),
    EFFECT_PAG_AND_SHADER(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EffectResType> = object : EnumAdapter<EffectResType>(
            EffectResType::class, Syntax.PROTO_3, EFFECT_PAG) {
            override fun fromValue(value: Int): EffectResType? = EffectResType.fromValue(value)
        }

        /**
         * Any number outside 0 to 2 returns null rather than throwing.
         */
        @JvmStatic
        fun fromValue(value: Int): EffectResType? = when (value) {
            0 -> EFFECT_PAG
            1 -> EFFECT_SHADER
            2 -> EFFECT_PAG_AND_SHADER
            else -> null
        }
    }
}
