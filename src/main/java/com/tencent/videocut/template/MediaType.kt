/*
 * Lists the media kinds VIDEO, IMAGE and AUDIO with wire numbers 0 to 2, with VIDEO as the proto3
 * default that MediaResource leaves out when encoding.
 */
package com.tencent.videocut.template

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class MediaType(
  override val value: Int
) : WireEnum {
  VIDEO(0),

  IMAGE(1),

  AUDIO(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MediaType> = object : EnumAdapter<MediaType>(
      MediaType::class,
      Syntax.PROTO_3,
      MediaType.VIDEO
    ) {
      override fun fromValue(value: Int): MediaType? = MediaType.fromValue(value)
    }

    /**
     * Numbers other than 0, 1 and 2 return null, which lets MediaResource's decoder keep them as
     * unknown fields.
     */
    @JvmStatic
    fun fromValue(value: Int): MediaType? = when (value) {
      0 -> MediaType.VIDEO
      1 -> MediaType.IMAGE
      2 -> MediaType.AUDIO
      else -> null
    }
  }
}
