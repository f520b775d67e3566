package app.report4

/**
 * 素材的统计分析通过VideoCommonModel和VideoBusinessModel两个部分定义
 * 视频本地基础信息：文件大小，分辨率，码率，gop大小
 */
data class VideoCommonModel(
    val videoSize: Int = -1, // 视频文件的大小，单位KB
    val videoResolution: String = "", // 分辨率，如：1280x720
    val videoBitrate: Int = -1, // 视频码率
    val gopSize: Int = -1 // 视频的gop大小
 )
