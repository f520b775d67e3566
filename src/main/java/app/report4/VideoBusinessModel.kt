package app.report4

/**
 * Built by toVideoModel; vid is empty when VideoInfo has none.
 */
data class VideoBusinessModel(
    //素材类型
    val materialType: Int,
    val vid: String, // 视频ID
    val videoUrl: String // 视频地址
)
