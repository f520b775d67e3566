package app.report4

/**
 * 结果的上报，封装上报的数据
 */
data class ResultModel(
    val resultType: String,
    val costTimeMs: Long,
    val errorCode: Int = 0,
    val errorType: Int? = null,
)
