package com.tencent.tavcut.composition.model.component

/** A three-dimensional vector: a scale, or Euler angles in radians. */
data class Vec3(
    @JvmField val x: Float = 0f,
    @JvmField val y: Float = 0f,
    @JvmField val z: Float = 0f
)
