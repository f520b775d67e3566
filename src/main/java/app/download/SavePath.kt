/*
 * Pairs a download directory with a file name and joins them into one absolute path.
 */
package app.download

import java.io.File

/**
 * 下载文件的保存路径
 */
data class SavePath(
    val fileDir: String,
    val fileName: String
) {
    fun toAbsolutePath(): String{
        return File(fileDir, fileName).absolutePath
    }
}
