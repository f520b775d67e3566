/*
 * Pairs a URL with a start time in milliseconds.
 */
package com.tencent.videocut.entity.tvk

data class TvkUrlEntity(val url: String, val startTimeMs: Long)
