package app.res4

/**
 * Both duration limits are whole seconds held as Int.
 */
data class VideoCutAuthInfo(
    val allowCut: Boolean, // 是否允许编辑
    val resolutionList: List<Int>, // 支持的分辨率列表
    val maxCutTimeSecond: Int, // 最大剪辑时长（秒）
    val minCutTimeSecond: Int, // 最小剪辑时长（秒）
)
