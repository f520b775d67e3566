package download.core

import app.download.SavePath
import com.tencent.videocut.entity.ResType

/**
 * 抽象化的网络资源对象
 */
data class DownloadableRes(
    val type: ResType,
    /** 下载链接 */
    val downloadUrl: String,
    /** 资源版本号 */
    val version: Int = 0,
    /** 唯一标识, 默认是去除参数的下载链接 */
    val identify: String = downloadUrl.getNoParamsUrl(),
    /** 保存路径 */
    val savePath: SavePath? = null,
    /** 上报对象 */
    val reportInfo: ReportInfo? = null
)
