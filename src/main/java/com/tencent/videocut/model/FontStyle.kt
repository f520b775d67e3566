/*
 * Names three font styles with the integer each uses on the wire; fromValue maps 0, 1 and 2 back
 * and returns null for any other number.
 */
package com.tencent.videocut.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

enum class FontStyle(
  public override val value: Int
) : WireEnum {
  BOLD(0),

  ITALIC(1),

  UNDERSCORE(2);

  public companion object {
    /**
     * BOLD, value 0, is passed as the enum's default.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<FontStyle> = object : EnumAdapter<FontStyle>(FontStyle::class, PROTO_3, FontStyle.BOLD) {
      public override fun fromValue(value: Int): FontStyle? = FontStyle.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(value: Int): FontStyle? = when (value) {
      0 -> BOLD
      1 -> ITALIC
      2 -> UNDERSCORE
      else -> null
    }
  }
}
