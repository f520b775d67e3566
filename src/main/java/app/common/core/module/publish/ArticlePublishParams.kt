package app.common.core.module.publish

/**
 * The article to publish: the uploaded video (its vid, file name, duration in ms, size in bytes, frame size) and
 * the uploaded cover's address.
 */
data class ArticlePublishParams(
    val title: String,
    val coverUrl: String,
    val videoId: String,
    val videoSha: String,
    val duration: Long,
    val fileSize: Long,
    val width: Int,
    val height: Int
)
