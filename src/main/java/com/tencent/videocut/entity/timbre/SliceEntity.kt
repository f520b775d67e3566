/*
 * Immutable record of a slice's path, start time, duration and source media path.
 */
package com.tencent.videocut.entity.timbre

data class SliceEntity(
    val path: String,
    val startTime: Long,
    val duration: Long,
    val srcMediaPath: String
)
