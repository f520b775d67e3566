/*
 * Maps five audio kinds to the wire integers 0 to 4 for proto3; fromValue returns null for any
 * other integer, and the ADAPTER delegates to it while treating AT_MUSIC (0) as the default.
 */
package com.tencent.videocut.template

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class AudioType(
  override val value: Int
) : WireEnum {
  AT_MUSIC(0),
  AT_RECORD(1),
  AT_EFFECT(2),
  AT_EXTRACT(3),
  AT_TTS(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AudioType> = object : EnumAdapter<AudioType>(
            AudioType::class, 
            Syntax.PROTO_3, 
            AudioType.AT_MUSIC
    ) {
      override fun fromValue(value: Int): AudioType? = AudioType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(value: Int): AudioType? = when (value) {
      0 -> AT_MUSIC
      1 -> AT_RECORD
      2 -> AT_EFFECT
      3 -> AT_EXTRACT
      4 -> AT_TTS
      else -> null
    }
  }
}
