/*
 * Lists ratio codes with wire numbers 0 to 8, with SR_DEFAULT as the proto3 default. ADAPTER reads
 * and writes these codes, turning numbers back into constants through fromValue.
 */
package com.tencent.videocut.template

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class MediaSizeRatio(
  override val value: Int
) : WireEnum {
  SR_DEFAULT(0),

  SR_9x16(1),

  SR_16x9(2),

  SR_3x4(3),

  SR_4x3(4),

  SR_6x7(5),

  SR_1x1(6),

  SR_1x2(7),

  SR_235x100(8);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MediaSizeRatio> = object : EnumAdapter<MediaSizeRatio>(
      MediaSizeRatio::class,
      Syntax.PROTO_3,
      MediaSizeRatio.SR_DEFAULT
    ) {
      override fun fromValue(value: Int): MediaSizeRatio? = MediaSizeRatio.fromValue(value)
    }

    /**
     * Returns null for any number outside 0 to 8. When decoding, the adapter treats such a number
     * as an unknown enum constant rather than mapping it to SR_DEFAULT.
     */
    @JvmStatic
    fun fromValue(value: Int): MediaSizeRatio? = when (value) {
      0 -> MediaSizeRatio.SR_DEFAULT
      1 -> MediaSizeRatio.SR_9x16
      2 -> MediaSizeRatio.SR_16x9
      3 -> MediaSizeRatio.SR_3x4
      4 -> MediaSizeRatio.SR_4x3
      5 -> MediaSizeRatio.SR_6x7
      6 -> MediaSizeRatio.SR_1x1
      7 -> MediaSizeRatio.SR_1x2
      8 -> MediaSizeRatio.SR_235x100
      else -> null
    }
  }
}
