/*
 * Builds, creates and deletes file paths under cache directories supplied by CacheService. Every
 * path goes through getOrCreateCacheDir, which appends a sub-directory to the service's cache
 * directory and creates it if it is missing, so callers get a directory that exists. When the
 * service has no cache directory, the path helpers return an empty string instead of a path.
 */
package app.edit.effect

import android.content.Context
import g.i.y.cache.CacheService
import app.config2.AppContextHolder
import com.tencent.videocut.utils.FileUtils
import java.io.File

/**
 * 缓存文件路径管理
 */
object CacheFileHelper {
    /**
     * 分离人声
     */
    fun getCaptionSplitAudioPath(cacheService: CacheService, context: Context, captionName: String?): String {
        // A null caption name maps to the fixed sub-directory "empty_name", so creating and
        // clearing with null reach the same folder.
        return getOrCreateCacheDir(cacheService, context, "caption_split_audio", captionName ?: "empty_name")?.path ?: ""
    }

    /**
     * Keeps the text before the first dot, e.g. "clip.v2.mp4" gives "clip".
     */
    fun getFileBaseName(filePath: String): String {
        return File(filePath).name.split(".").firstOrNull() ?: File(filePath).name
    }

    fun buildCacheFilePath(
        cacheService: CacheService,
        context: Context = AppContextHolder.getAppContext(),
        dirName: String = "extract_audio",
        subDirName: String = "caption",
        suffix: String = ".aac"
    ): String {
        val dir = getOrCreateCacheDir(cacheService, context, dirName, subDirName)
        return dir?.let {
            // The file name is the current time in milliseconds; with the defaults this gives
            // "<extract_audio cache dir>/caption/<millis>.aac".
            val name = System.currentTimeMillis().toString()
            it.toString() + File.separator + name + suffix
        } ?: ""
    }

    /**
     * 获取缓存子目录，不存在时创建
     */
    fun getOrCreateCacheDir(
        cacheService: CacheService,
        context: Context,
        dirName: String,
        subDirName: String
    ): File? {
        // This is null when CacheService has no directory for dirName, and in that case nothing is
        // created.
        val path = cacheService.getCacheDir(context, dirName)
        return path?.let {
            val caption = File(it + File.separator + subDirName)
            if (!caption.exists()) {
                // mkdirs also creates any missing parent directories.
                caption.mkdirs()
            }
            caption
        }
    }

    /**
     * 清理分离人声的临时资源
     */
    fun clearCaptionSplitAudio(cacheService: CacheService, context: Context, captionName: String?) {
        // This recomputes the same path the split step used, which creates the folder again if it
        // was absent before deleting it.
        val extractPath = getCaptionSplitAudioPath(cacheService, context, captionName)
        FileUtils.deleteFile(extractPath)
    }

    fun deleteAudioFile(audioPath: String) {
        FileUtils.deleteFile(audioPath)
    }
}
