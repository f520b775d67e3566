package com.tencent.tavcut.composition.model.component

/** A rotation as a unit quaternion. */
data class Quat(
    @JvmField val x: Float = 0f,
    @JvmField val y: Float = 0f,
    @JvmField val z: Float = 0f,
    @JvmField val w: Float = 1f
)
