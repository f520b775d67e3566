/*
 * Immutable record of a timbre type over a span of source media, plus an appendAround flag.
 */
package com.tencent.videocut.entity.timbre

data class TimbreSynthesisEntity(
    val path: String,
    val startTime: Long,
    val duration: Long,
    val timbreType: String,
    val srcMediaPath: String,
    val appendAround: Boolean
)
