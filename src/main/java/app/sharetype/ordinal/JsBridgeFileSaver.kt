/*
 * Decodes a base64 string and writes the bytes to a named file in the public Downloads directory,
 * replacing any existing file. The path is built by getDownloadFilePath and must pass
 * isInsideDownloads before anything is deleted or written. The result is the written path, or an
 * empty string when the write fails.
 */
package app.sharetype.ordinal

import android.os.Environment
import app.crypto.Base64Codec
import com.tencent.logger.Logger
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * 文件保存工具
 */
object JsBridgeFileSaver {
    /**
     * 保存base64文件
     */
    suspend fun saveBase64ToDownloads(base64: String, fileName: String): String {
        val content = Base64Codec.decode(base64, 0)
        val downloadFileName = getDownloadFilePath(fileName)
        var outputStream: FileOutputStream
        var isSuccess = false

        try {
            val downloadFile = File(downloadFileName)
            // Canonicalizing resolves ".." segments, so a fileName like "../x" fails this check
            // and ends in the catch, which returns an empty string.
            if (!isInsideDownloads(downloadFile)) {
                throw FileNotFoundException("path outside downloads: $fileName")
            }
            // 如果存在则删除
            if(downloadFile.exists()) {
                downloadFile.delete()
            }
            outputStream = FileOutputStream(File(downloadFileName))
            outputStream.use {
                it.write(content)
                // This is set only after write returns, so a write that throws partway leaves it
                // false.
                isSuccess = true
            }
        } catch (e: FileNotFoundException) {
            Logger.e("JsBridgeUtils", e)
            isSuccess = false
        }

        if (isSuccess) Logger.i("JsBridgeUtils", "文件路径： $downloadFileName")
        return if (isSuccess) downloadFileName else ""
    }

    private fun isInsideDownloads(file: File): Boolean {
        return try {
            val base = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).canonicalFile
            // Because the separator is appended, neither the Downloads directory itself nor a
            // sibling such as DownloadsX counts as inside.
            file.canonicalFile.path.startsWith(base.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    fun getDownloadFilePath(fileName: String): String {
        return Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator + fileName
    }
}
