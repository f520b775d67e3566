/*
 * Lists subtitle sources for a proto3 schema, with wire values 0 through 4 and 99. ADAPTER's
 * identity value is ST_ORIGIN (0), not ST_UNKNOWN.
 */
package com.tencent.videocut.template

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SubtitleType(override val value: Int) : WireEnum {
  ST_ORIGIN(0),

  ST_MUSIC(1),

  ST_RECORD(2),

  ST_SEPARATE(3),

  ST_TTS(4),

  ST_UNKNOWN(99);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubtitleType> = object : EnumAdapter<SubtitleType>(
      SubtitleType::class, 
      Syntax.PROTO_3, 
      ST_ORIGIN
    ) {
      override fun fromValue(value: Int): SubtitleType? = SubtitleType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SubtitleType? = when (value) {
      0 -> ST_ORIGIN
      1 -> ST_MUSIC
      2 -> ST_RECORD
      3 -> ST_SEPARATE
      4 -> ST_TTS
      99 -> ST_UNKNOWN
      else -> null
    }
  }
}
