/*
 * Lists sticker kinds for a proto3 schema, with wire values 0 through 4. ADAPTER converts integers
 * through fromValue and uses ST_UNKNOWN_TYPE (0) as its identity value.
 */
package com.tencent.videocut.template

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class StickerType(override val value: Int) : WireEnum {
  ST_UNKNOWN_TYPE(0),

  ST_COMMON_TEXT(1),

  ST_TEXT_TEMPLATE(2),

  ST_TEXT_RECOGNITION(3),

  ST_COMMON_STICKER(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StickerType> = object : EnumAdapter<StickerType>(
      StickerType::class, 
      Syntax.PROTO_3, 
      ST_UNKNOWN_TYPE
    ) {
      override fun fromValue(value: Int): StickerType? = StickerType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): StickerType? = when (value) {
      0 -> ST_UNKNOWN_TYPE
      1 -> ST_COMMON_TEXT
      2 -> ST_TEXT_TEMPLATE
      3 -> ST_TEXT_RECOGNITION
      4 -> ST_COMMON_STICKER
      else -> null
    }
  }
}
