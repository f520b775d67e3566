/*
 * Three material sources, each with a fixed integer value from 0 to 2.
 */
package com.tencent.videocut.picker

enum class MaterialType private constructor(val value: Int) {
  IP_MATERIAL(0),
  COMMON_MATERIAL(1),
  LOCAL_ALBUM(2),
}
