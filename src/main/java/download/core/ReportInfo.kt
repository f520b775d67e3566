package download.core

/**
 * 上报信息
 */
data class ReportInfo(
    val materialId: String,
    val categoryId: String,
)
