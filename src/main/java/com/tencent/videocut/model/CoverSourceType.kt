/*
 * Defines the cover-source enum with wire numbers 0 and 1, plus the Wire adapter that encodes and
 * decodes it under proto3 rules with FROM_VIDEO_FRAME as the default.
 */
package com.tencent.videocut.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class CoverSourceType(
    override val value: Int
) : WireEnum {
    FROM_VIDEO_FRAME(0),
    FROM_ALBUM_PHOTO(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CoverSourceType> = object : EnumAdapter<CoverSourceType>(
            CoverSourceType::class,
            Syntax.PROTO_3,
            FROM_VIDEO_FRAME
        ) {
            override fun fromValue(value: Int): CoverSourceType? = CoverSourceType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): CoverSourceType? = when (value) {
            0 -> FROM_VIDEO_FRAME
            1 -> FROM_ALBUM_PHOTO
            else -> null
        }
    }
}
