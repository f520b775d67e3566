/*
 * Plain record of a video's bitrate, width, height and duration.
 */
package app.upload

data class VideoMetaItem(
    val bitrate: Int,
    val width: Int,
    val height: Int,
    val duration: Long
)
