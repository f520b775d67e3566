package app.download.query

/**
 * 下载详情和时间消耗包裹
 */


data class DownloadInfo<T>(
    val data: T, //业务相关的数据
    val costTimeMs: Long,         //消耗的时间ms
    val filePath: String = "", //返回的文件保存路径
    val errorCode: Int = 0,       //错误码
    val errorMsg: String = "",     //错误信息
)
