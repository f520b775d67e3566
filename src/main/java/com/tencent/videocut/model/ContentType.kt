/*
 * Maps the wire integers 0, 1 and 2 to three constants. The adapter delegates to fromValue, which
 * returns null for any other integer, and takes TEXT as the identity value that proto3 leaves
 * unwritten.
 */
package com.tencent.videocut.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ContentType(
  override val value: Int,
) : WireEnum {
  TEXT(0),
  IMG(1),
  UNKNOWN(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ContentType> = object : EnumAdapter<ContentType>(
      ContentType::class,
      Syntax.PROTO_3,
      TEXT
    ) {
      public override fun fromValue(`value`: Int): ContentType? = ContentType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ContentType? = when (value) {
      0 -> TEXT
      1 -> IMG
      2 -> UNKNOWN
      else -> null
    }
  }
}
