/*
 * Lists the media kinds VIDEO, IMAGE and AUDIO as a proto3 enum whose wire numbers come from
 * value. ADAPTER writes a constant as its number and reads numbers back through fromValue.
 */
package com.tencent.videocut.model

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.EnumAdapter
import com.squareup.wire.WireEnum

enum class MediaType(
    override val value: Int
) : WireEnum {
  VIDEO(0),
  IMAGE(1),
  AUDIO(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MediaType> = object : EnumAdapter<MediaType>(
        MediaType::class, 
        Syntax.PROTO_3, 
        VIDEO
    ) {
      override fun fromValue(value: Int): MediaType? = MediaType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): MediaType? = when (value) {
      0 -> VIDEO
      1 -> IMAGE
      2 -> AUDIO
      else -> null
    }
  }
}
