/*
 * Defines a two-value proto3 enum and its Wire adapter, which maps wire integers to the constants.
 */
package com.tencent.videocut.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ActionScope(override val value: Int) : WireEnum {
  ON_VIDEO(0),
  ON_CANVAS(1);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ActionScope> = object : EnumAdapter<ActionScope>(
        ActionScope::class,
        Syntax.PROTO_3,
        ON_VIDEO
    ) {
      override fun fromValue(value: Int): ActionScope? = ActionScope.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ActionScope? = when (value) {
      0 -> ON_VIDEO
      1 -> ON_CANVAS
      else -> null
    }
  }
}
