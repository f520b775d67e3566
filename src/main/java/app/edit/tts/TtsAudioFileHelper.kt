/*
 * Turns base64 TTS audio into files and works out where they are cached. getCachedAudioPath joins
 * the TTS cache directory with a name hashed from the text and tone id, so the same pair always
 * maps to the same .mp3 path. decodeBase64ToFile writes decoded bytes to such a path. The cache
 * directory comes from CacheService and is only used when external storage is ready and has room
 * for CACHE_MAX_MAIN_SIZE.
 */
package app.edit.tts

import android.content.Context
import android.util.Base64
import g.i.y.cache.CacheService
import app.config2.AppContextHolder
import app.util.PathUtils
import com.tencent.logger.Logger
import com.tencent.videocut.utils.FileUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * TTS音频文件处理类。
 */
object TtsAudioFileHelper {

    internal fun decodeBase64ToFile(data64: String, audioFilePath: String, dirPath: String): File? {
        val start = System.currentTimeMillis()
        // Returns null before touching the disk for empty input, and also when dirPath is missing
        // and cannot be created.
        if (data64.isEmpty()) {
            return null
        }

        val cacheDir = File(dirPath)
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return null
        }
        var bufferedOS: BufferedOutputStream? = null
        var fileOS: FileOutputStream? = null
        var file: File? = null
        try {
            val audioBytes = Base64.decode(data64, Base64.DEFAULT)

            val audioFile = File(audioFilePath)
            fileOS = FileOutputStream(audioFile)
            bufferedOS = BufferedOutputStream(fileOS)
            bufferedOS.write(audioBytes)
            file = audioFile
        } catch (e: IOException) {
            Logger.e("TtsAudioUtils", "Decode Base64 Fail", e)
        } finally {
            // The buffered stream closes first so its buffer is flushed into fileOS before that
            // stream is closed.
            bufferedOS?.close()
            fileOS?.close()
        }
        val end = System.currentTimeMillis()
        Logger.i("TtsAudioUtils", "decode time = ${end - start}")
        return file
    }

    @JvmStatic
    fun getCachedAudioPath(cacheService: CacheService, content: String, toneId: String): String {
        return getCacheDirPath(cacheService) + File.separator + buildFileName(content, toneId)
    }

    /**
     * 获取缓存文件夹路径。
     *
     * @return 缓存文件夹路径
     */
    fun getCacheDirPath(cacheService: CacheService): String {
        // Yields an empty string when getTtsCacheDir returns null, so this never returns null.
        return getTtsCacheDir(
            cacheService,
            AppContextHolder.getAppContext(),
            "tts",
        )
            ?.path
            .orEmpty()
    }

    /**
     * 获取TTS缓存文件夹。
     *
     * @param context 上下文
     * @param ttsCacheDirName 缓存文件夹名称
     * @return TTS缓存文件夹
     */
    private fun getTtsCacheDir(
        cacheService: CacheService,
        context: Context,
        ttsCacheDirName: String,
    ): File? {
        // Storage checks come before the cache service is asked, so no directory is created when
        // storage is not usable.
        if (!FileUtils.isExternalStorageReady() ||
            !FileUtils.isExternalStorageEnoughMemory(CACHE_MAX_MAIN_SIZE)
        ) {
            return null
        }
        val cacheDirectoryPath = cacheService.getCacheDir(context)
        if (cacheDirectoryPath.isNullOrEmpty()) {
            return null
        }
        val file = File(cacheDirectoryPath + File.separator + ttsCacheDirName)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun buildFileName(content: String, toneId: String): String {
        return PathUtils.hash(content + toneId) + ".mp3"
    }

    private const val CACHE_MAX_MAIN_SIZE: Int = 1024 * 1024 * 100
}
