/*
 * Lists three material sources as proto3 enum numbers 0 to 2, with IP_MATERIAL (0) as the
 * adapter's identity value, which stands for an absent field. The adapter resolves wire numbers
 * through fromValue, which returns null for any number outside 0 to 2.
 */
package com.tencent.videocut.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class MaterialType(
    override val value: Int
) : WireEnum {
    IP_MATERIAL(0),
    COMMON_MATERIAL(1),
    LOCAL_ALBUM(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MaterialType> = object : EnumAdapter<MaterialType>(
            MaterialType::class, Syntax.PROTO_3, IP_MATERIAL
        ) {
            override fun fromValue(value: Int): MaterialType? = MaterialType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): MaterialType? = when (value) {
            0 -> IP_MATERIAL
            1 -> COMMON_MATERIAL
            2 -> LOCAL_ALBUM
            else -> null
        }
    }
}
