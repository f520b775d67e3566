/*
 * Pairs one video's business fields with its locally measured file statistics for reporting.
 */
package app.report4

data class VideoModel(
    val businessModel: VideoBusinessModel,
    val commonModel: VideoCommonModel
)
