/*
 * Lists the audio effect types with their wire numbers. ADAPTER converts them for protobuf with
 * DEFAULT (0) as the identity value.
 */
package com.tencent.videocut.template

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.EnumAdapter
import com.squareup.wire.WireEnum

public enum class AudioEffectType(
  override val `value`: Int
) : WireEnum {
  DEFAULT(0),
  LUO_LI(1),
  DA_SHU(2),
  KONG_LING(3),
  FEI_ZAI(4),
  FOREIGNER(5),
  CHILD(6),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AudioEffectType> = object :
        EnumAdapter<AudioEffectType>(AudioEffectType::class, PROTO_3, DEFAULT) {
      override fun fromValue(`value`: Int) = AudioEffectType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AudioEffectType? = when (value) {
      0 -> DEFAULT
      1 -> LUO_LI
      2 -> DA_SHU
      3 -> KONG_LING
      4 -> FEI_ZAI
      5 -> FOREIGNER
      6 -> CHILD
      else -> null
    }
  }
}
