/*
 * Derives resource identity and storage locations from download URLs. Query parameters are
 * stripped to form an identifier. Save paths are built under the material root directory, from a
 * directory name computed from the URL and from the URL's last path segment.
 */
package download.core

import android.net.Uri
import android.util.Log
import app.download.SavePath
import app.util.PathUtils
import com.tencent.videocut.constant.Constants
import com.tencent.videocut.entity.ResourceDownloadEntity
import java.io.File

/**
 * 去除下载链接中的参数
 */
fun String.getNoParamsUrl(): String {
    Log.d("DownloadableResExts", "origin Url: $this")
    // split always returns at least one element, so the first one is the text before the first
    // '?'; for example "a/b.zip?t=1" gives "a/b.zip".
    val list = this.split('?')
    return when {
        list.isNotEmpty() -> {
            Log.d("DownloadableResExts", "destination Url: ${list.first()}")
            list.first()
        }
        else -> {
            this
        }
    }
}

/**
 * 根据下载链接计算资源的保存路径
 */
fun DownloadableRes.resolveSavePath(): SavePath {
    // An explicit savePath takes precedence; otherwise the file name falls back to empty when the
    // URL has no path segment.
    return savePath ?: SavePath(
        // 获取文件保存目录
        Constants.materialRootDir + File.separator + PathUtils.urlToDirName(downloadUrl),
        // 保存的文件名为最后一段路径内容
        Uri.parse(downloadUrl).lastPathSegment ?: ""
    )
}

/**
 * 根据下载链接计算资源的保存路径
 */
fun ResourceDownloadEntity.resolveSavePath(key: String): SavePath {
    // The key prefix keeps files of different keys apart within the same URL directory; for
    // example key "a" with ".../x.zip" gives "a_x.zip".
    return SavePath(
        Constants.materialRootDir + File.separator + PathUtils.urlToDirName(resDownloadUrl),
        // 保存的文件名为最后一段路径内容
        "${key}_${Uri.parse(resDownloadUrl).lastPathSegment ?: ""}"
    )
}
