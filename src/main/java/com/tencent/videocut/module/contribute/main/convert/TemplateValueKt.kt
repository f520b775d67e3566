package com.tencent.videocut.module.contribute.main.convert

import com.tencent.videocut.template.Position
import java.util.UUID

/** A fresh uuid for a model rebuilt from a template. */
fun newUuid(): String = UUID.randomUUID().toString()

/** The (x, y) scale of a template position: the per-axis values when set, else the uniform scale. */
fun Position.getScale(): Pair<Float, Float> {
    val x = if (scaleX != 0f) scaleX else scale
    val y = if (scaleY != 0f) scaleY else scale
    return x to y
}
