/*
 * Immutable record of a slice with a timbre type, keeping path and slicePath separately.
 */
package com.tencent.videocut.entity.timbre

data class TimbreSliceEntity(
    val path: String,
    val startTime: Long,
    val duration: Long,
    val timbreType: String,
    val slicePath: String
)
