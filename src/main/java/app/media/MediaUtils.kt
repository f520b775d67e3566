/*
 * Turns material and resource download entities into download requests and local save paths, and
 * reads a preview video URL from an entity. A save path sits under the material root, in a folder
 * named from the URL, and uses the URL's last path segment as its file name.
 */
package app.media

import android.net.Uri
import com.tencent.videocut.constant.Constants
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.entity.ResourceDownloadEntity
import download.core.DownloadableRes
import download.core.ReportInfo
import app.download.SavePath
import app.util.PathUtils
import java.io.File

fun MaterialEntity.previewVideoUrl(): String {
    // Index 2 of reserve is read, and a null entry there gives an empty string.
    return reserve[2] ?: ""
}

/**
 * convert a MaterialEntity to a DownloadableRes
 */
fun MaterialEntity.toDownloadableRes(): DownloadableRes {
    return DownloadableRes(
        type = ResType.TYPE_MATERIAL,
        downloadUrl = packageUrl,
        version = version,
        reportInfo = ReportInfo(id, categoryId)
    )
}

// resolve the url to a SavePath instance
fun ResourceDownloadEntity.resolveRelativePath(url: String): SavePath {
    val uri = Uri.parse(url)
    val materialRoot = Constants.materialRootDir + File.separator + PathUtils.toFileName(url)
    return SavePath(materialRoot, uri.lastPathSegment ?: "")
}

/**
 * 如果目录只有一个文件并且是文件夹，则返回该文件夹的路径，否则返回原路径
 */
fun resolveSingleSubdir(location: String): String {
    val childArray = File(location).listFiles(HiddenFileFilter)
    // A null listFiles result fails the size check, so the path comes back unchanged. For example,
    // a folder holding only a subfolder "x" and a .DS_Store gives location/x.
    if (childArray?.size == 1 && childArray[0].isDirectory) {
        return location + File.separator + childArray[0].name
    }
    return location
}
