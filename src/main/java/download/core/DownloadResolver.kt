package download.core

/**
 * 下载后处理
 */
interface DownloadResolver {
    /** 获取处理后的信息 */
    fun resolve(info: DownloadInfo<DownloadableRes>): DownloadInfo<DownloadableRes>

    /** 获取对应路径下处理后的信息 */
    fun resolveWithPath(info: DownloadInfo<DownloadableRes>, path: String): DownloadInfo<DownloadableRes>

    /** 清除 */
    fun clear()
}
