/*
 * Lists the kinds of timeline model, from video to picture-in-picture, as a proto3 enum numbered 0
 * to 6. ADAPTER writes each constant as its value and turns numbers back into constants through
 * fromValue.
 */
package com.tencent.videocut.model

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.EnumAdapter
import com.squareup.wire.WireEnum

enum class ModelType(
    override val value: Int
) : WireEnum {
  MODEL_TYPE_VIDEO(0),
  MODEL_TYPE_AUDIO(1),
  MODEL_TYPE_STICKER(2),
  MODEL_TYPE_FILTER(3),
  MODEL_TYPE_EFFECT(4),
  MODEL_TYPE_TRANSITION(5),
  MODEL_TYPE_PIP(6),
  ;

  companion object {
    /**
     * MODEL_TYPE_VIDEO is passed as the identity, the number 0 that proto3 treats as the default.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ModelType> = object : EnumAdapter<ModelType>(
        ModelType::class, 
        Syntax.PROTO_3, 
        MODEL_TYPE_VIDEO
    ) {
      override fun fromValue(value: Int): ModelType? = ModelType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ModelType? = when (value) {
      0 -> MODEL_TYPE_VIDEO
      1 -> MODEL_TYPE_AUDIO
      2 -> MODEL_TYPE_STICKER
      3 -> MODEL_TYPE_FILTER
      4 -> MODEL_TYPE_EFFECT
      5 -> MODEL_TYPE_TRANSITION
      6 -> MODEL_TYPE_PIP
      else -> null
    }
  }
}
