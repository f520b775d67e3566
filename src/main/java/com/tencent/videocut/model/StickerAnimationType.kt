/*
 * Lists the three sticker animation kinds with their wire numbers 0 to 2. ADAPTER writes them as
 * varints, maps numbers back through fromValue and treats ANIMATION_TRANSFORM as the proto3
 * default.
 */
package com.tencent.videocut.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class StickerAnimationType(
  override val value: Int
) : WireEnum {
  ANIMATION_TRANSFORM(0),
  ANIMATION_PAG(1),
  ANIMATION_PAG_AND_TRANSFORM(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StickerAnimationType> = object :
        EnumAdapter<StickerAnimationType>(StickerAnimationType::class, Syntax.PROTO_3,
        ANIMATION_TRANSFORM) {
      override fun fromValue(value: Int): StickerAnimationType? = StickerAnimationType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): StickerAnimationType? = when (value) {
      0 -> ANIMATION_TRANSFORM
      1 -> ANIMATION_PAG
      2 -> ANIMATION_PAG_AND_TRANSFORM
      else -> null
    }
  }
}
