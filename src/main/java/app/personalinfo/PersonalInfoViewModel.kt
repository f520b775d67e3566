/*
 * Writes a given string as UTF-8 text to one fixed file in the public Downloads directory,
 * replacing any earlier copy. saveUserData gets the path from getFilePath, deletes the old file,
 * then writes. It logs the path only when the write threw nothing.
 */
package app.personalinfo

import android.os.Environment
import androidx.lifecycle.ViewModel
import com.tencent.logger.Logger
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStreamWriter

class PersonalInfoViewModel : ViewModel() {
    fun saveUserData(userData: String) {
        val fileName = getFilePath()
        File(fileName).takeIf { it.exists() }?.delete()
        try {
            // use closes the writer even if write throws.
            BufferedWriter(OutputStreamWriter(FileOutputStream(File(fileName)), Charsets.UTF_8)).use { bufferWriter -> bufferWriter.write(userData) }
        } catch (e: FileNotFoundException) {
            Logger.error(TAG, e)
            // A missing or unopenable path is logged and ends the call before the success log.
            return
        }
        Logger.info(TAG, "文件路径： $fileName")
    }

    fun getFilePath(): String {
        return "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath}${File.separator}" +
                "用户信息.txt"
    }

    companion object {
        private const val TAG = "PersonalInfoDownloadViewModel"
    }
}
