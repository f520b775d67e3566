package download.core

import com.tencent.videocut.download.DownloadPriority

/**
 * 下载配置
 */
data class DownloadConfig(
    /** 下载优先级 */
    val priority: DownloadPriority = DownloadPriority.NORMAL,
    /** 下载完成后, 是否删除 zip 文件 */
    val deleteZipFile: Boolean = true
)
