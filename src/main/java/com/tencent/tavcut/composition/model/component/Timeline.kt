package com.tencent.tavcut.composition.model.component

/**
 * One track item of the composition: what kind of source it plays ([type], e.g. "VideoSource"),
 * when it plays on the composition ([range]) and which part of its source it plays
 * ([sourceTimeRange]).
 */
data class Timeline(
    @JvmField val id: Int = 0,
    @JvmField val type: String = "",
    @JvmField val range: TimeRange? = null,
    @JvmField val sourceTimeRange: TimeRange? = null
)
