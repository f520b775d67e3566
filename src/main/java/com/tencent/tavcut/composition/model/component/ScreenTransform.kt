package com.tencent.tavcut.composition.model.component

/**
 * Where an entity sits on the screen: its pivot, its anchor and offset rectangles, its scale and
 * its rotation. A part left null takes its default.
 */
data class ScreenTransform(
    @JvmField val pivot: Vec2? = null,
    @JvmField val anchor: Rect? = null,
    @JvmField val offset: Rect? = null,
    @JvmField val scale: Vec3? = null,
    @JvmField val rotation: Quat? = null
)
