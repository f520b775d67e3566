/*
 * Lists the aspect shapes portrait, landscape and square as a proto3 enum numbered 0 to 2. ADAPTER
 * encodes each constant as its value and decodes numbers through fromValue.
 */
package com.tencent.videocut.model

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.EnumAdapter
import com.squareup.wire.WireEnum

enum class PagRatioType(
    override val value: Int
) : WireEnum {
  PORTRAIT(0),
  LANDSCAPE(1),
  SQUARE(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PagRatioType> = object : EnumAdapter<PagRatioType>(
        PagRatioType::class, 
        Syntax.PROTO_3, 
        PORTRAIT
    ) {
      override fun fromValue(value: Int): PagRatioType? = PagRatioType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PagRatioType? = when (value) {
      0 -> PORTRAIT
      1 -> LANDSCAPE
      2 -> SQUARE
      else -> null
    }
  }
}
