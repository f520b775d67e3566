/*
 * Lists the paint modes NORMAL and MOSAIC as a proto3 enum numbered 0 and 1. ADAPTER writes the
 * number and reads it back through fromValue.
 */
package com.tencent.videocut.model

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.EnumAdapter
import com.squareup.wire.WireEnum

enum class PaintMode(
    override val value: Int
) : WireEnum {
  NORMAL(0),
  MOSAIC(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PaintMode> = object : EnumAdapter<PaintMode>(
        PaintMode::class, 
        Syntax.PROTO_3, 
        NORMAL
    ) {
      override fun fromValue(value: Int): PaintMode? = PaintMode.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PaintMode? = when (value) {
      0 -> NORMAL
      1 -> MOSAIC
      else -> null
    }
  }
}
