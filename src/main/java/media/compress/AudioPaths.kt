/*
 * Builds timestamp-named .m4a paths inside the "extract_audio" cache directory, and returns an
 * empty string when no Context is given.
 */
package media.compress

import android.content.Context
import g.i.y.cache.CacheService
import java.io.File

object AudioPaths {

    private const val AUDIO_EXTRACT_CACHE_DIR = "extract_audio"

    fun getExtractAudioPath(context: Context?, cacheService: CacheService): String {
        return context?.let { cacheService.getCacheDir(it, AUDIO_EXTRACT_CACHE_DIR) } ?: ""
    }

    fun buildAudioFilePath(context: Context?, cacheService: CacheService): String {
        val id = System.currentTimeMillis().toString()
        val extractAudioPath = getExtractAudioPath(context, cacheService)
        // A null context gives an empty directory. That empty string is passed straight through,
        // so callers must check for it rather than expecting a bare file name.
        if (extractAudioPath.isEmpty()) {
            return extractAudioPath
        }
        return extractAudioPath + File.separator + id + ".m4a"
    }

}
