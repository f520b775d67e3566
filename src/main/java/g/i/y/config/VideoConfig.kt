/*
 * Immutable limits on video edge length, pixel count, frame rate and GOP, each with a default.
 */
package g.i.y.config

data class VideoConfig(
    val maxEdgeLength: Int = 3000,
    val maxPixelCount: Int = 51840 * 45,
    val maxFrameRate: Int = 30,
    val maxGop: Int = 60
) {
    companion object
}
