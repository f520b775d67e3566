/*
 * Lists three ways content can be scaled into a frame, as a proto3 enum numbered 0 to 2. ADAPTER
 * encodes each constant as its value and maps numbers back through fromValue.
 */
package com.tencent.videocut.model

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.EnumAdapter
import com.squareup.wire.WireEnum

enum class PagScaleType(
    override val value: Int
) : WireEnum {
  SCALE_ASPECT_FILL(0),
  SCALE_ASPECT_FIT(1),
  SCALE_TO_FILL(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PagScaleType> = object : EnumAdapter<PagScaleType>(
        PagScaleType::class, 
        Syntax.PROTO_3, 
        SCALE_ASPECT_FILL
    ) {
      override fun fromValue(value: Int): PagScaleType? = PagScaleType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PagScaleType? = when (value) {
      0 -> SCALE_ASPECT_FILL
      1 -> SCALE_ASPECT_FIT
      2 -> SCALE_TO_FILL
      else -> null
    }
  }
}
