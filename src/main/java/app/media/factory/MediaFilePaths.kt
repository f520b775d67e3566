/*
 * Works out where exported videos are stored, falling back from app-specific external storage to
 * the shared external root and then to the cache directory, and names new output files.
 */
package app.media.factory

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.tencent.videocut.utils.FileUtils
import java.io.File

object MediaFilePaths {

    /**
     * Builds Android/data/<package>/files/Video, relative to the external storage root.
     */
    fun getRelativeVideoDir(context: Context): String {
        return "Android" + File.separator +
                "data" + File.separator +
                context.packageName + File.separator +
                "files" + File.separator +
                "Video"
    }

    /**
     * Uses the app's external "Video" files dir and, when that is null, rebuilds the same path
     * under the external storage root.
     */
    fun getVideoDir(context: Context): File {
        return context.getExternalFilesDir("Video") ?: File(
            Environment.getExternalStorageDirectory().path
                    + File.separator + getRelativeVideoDir(context)
        )
    }

    fun getOutputDir(context: Context): File {
        // requires at least 100 MB of free space
        var rootPath = if (FileUtils.isExternalStorageMounted()
            && FileUtils.isEnoughSpace(104857600)
        ) {
            getVideoDir(context).path.takeIf { FileUtils.isExternalStorageWritable(it) }
        } else {
            null
        }

        // The primary dir is skipped when storage is unmounted, short of space or not writable;
        // the fallback is the external root plus the relative path, or the cache dir when that
        // root is empty.
        if (TextUtils.isEmpty(rootPath)) {
            rootPath = if (TextUtils.isEmpty(Environment.getExternalStorageDirectory().absolutePath)) {
                context.cacheDir?.path ?: ""
            } else {
                "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}${getRelativeVideoDir(context)}"
            }
        }

        val dir = File("${rootPath}${File.separator}")

        // The result of mkdirs is not checked, so the returned dir may still be missing.
        if (!dir.exists() || !dir.isDirectory) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * The file name is tc_<current millis>.mp4; an empty path means the output dir from
     * getOutputDir.
     */
    fun createOutputPath(context: Context, path: String = ""): String {
        if (path == "") {
            return "${getOutputDir(context).absolutePath}${File.separator}tc_${System.currentTimeMillis()}.mp4"
        }
        return "${path}${File.separator}tc_${System.currentTimeMillis()}.mp4"
    }
}
