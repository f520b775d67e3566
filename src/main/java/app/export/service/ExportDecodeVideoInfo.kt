/*
 * Pairs a video path with a start time and an end time.
 */
package app.export.service

data class ExportDecodeVideoInfo(
    val startTime: Long,
    val endTime: Long,
    val videoPath: String
)
