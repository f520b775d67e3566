package com.tencent.tavcut.rendermodel

import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.model.ClipSource
import com.tencent.tavcut.rendermodel.entity.Entity

/**
 * What the renderer draws: the main track's clips, their places on the composition and the
 * entities (stickers, audio, effects) laid over them, with the input sources (files, PAGs, shaders)
 * they read by key. [templateJson] is the light template it came from; [renderSize] is its layout size, null when
 * the template names none.
 */
data class RenderModel(
    val templateJson: String = "",
    val clipsAssets: List<ClipSource> = emptyList(),
    val timeLines: List<Timeline> = emptyList(),
    val entities: List<Entity> = emptyList(),
    val inputSources: Map<String, InputSource> = emptyMap(),
    val renderSize: Size? = null
) {
    /** The composition's length: where its last timeline ends, in microseconds. */
    val durationUs: Long
        get() = timeLines.maxOfOrNull { (it.range?.startTime ?: 0L) + (it.range?.duration ?: 0L) } ?: 0L
}
