/*
 * Maps four proto3 enum constants to their wire numbers, with SOLID_COLOR (0) as the adapter's
 * default.
 */
package com.tencent.videocut.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BackgroundFillMode(
    override val value: Int
) : WireEnum {
    SOLID_COLOR(0),
    PAG(1),
    PAG_IMAGE(2),
    GAUSSIAN_BLUR(3),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BackgroundFillMode> = object : EnumAdapter<BackgroundFillMode>(
            BackgroundFillMode::class,
            Syntax.PROTO_3,
            SOLID_COLOR
        ) {
            // An unlisted number such as 7 yields null; EnumAdapter then throws
            // EnumConstantNotFoundException, which BackgroundModel.decode catches.
            override fun fromValue(value: Int): BackgroundFillMode? = BackgroundFillMode.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): BackgroundFillMode? = when (value) {
            0 -> SOLID_COLOR
            1 -> PAG
            2 -> PAG_IMAGE
            3 -> GAUSSIAN_BLUR
            else -> null
        }
    }
}
