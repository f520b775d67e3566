package app.business.report

/**
 * 素材上报相关模型
 */

data class BusinessReportModel(
    val videoNum: Int,
    val vidList: List<String>,
    val materialType: Int,
    val isTranscode: Boolean = false,        //是否转码
    val transcodeCostTime: Long = -1         //转码耗时
)
