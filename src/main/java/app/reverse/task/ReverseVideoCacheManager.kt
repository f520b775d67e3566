/*
 * A process-wide map from hashed cache key to reversed-file path, backed by a ConcurrentHashMap so
 * reverse tasks and callers can share it. Entries are added only for files that exist. They are
 * dropped on lookup once the file is gone, so a returned path always existed at lookup time.
 */
package app.reverse.task

import app.util.PathUtils
import com.tencent.logger.Logger
import com.tencent.videocut.utils.FileUtils
import java.util.concurrent.ConcurrentHashMap

object ReverseVideoCacheManager {

    private val cache = ConcurrentHashMap<String, String>()

    fun getCachedReversePath(key: String): String {
        if (key.isEmpty()) {
            Logger.log(LOG_TAG, "key is empty, please check")
            return ""
        }
        val cachePath = cache[key]
        // A missing, empty or stale entry is removed, and an empty string is returned.
        if (!cachePath.isNullOrEmpty() && FileUtils.exists(cachePath)) {
            return cachePath
        }
        Logger.log(LOG_TAG, "Cache file not exist")
        cache.remove(key)
        return ""
    }

    fun putCachedReversePath(key: String, reversePath: String) {
        if (key.isEmpty() || reversePath.isEmpty()) {
            Logger.log(LOG_TAG, "Source or Reverse path is Empty, do nothing")
            return
        }
        val isFileExist = FileUtils.exists(reversePath)
        if (!isFileExist) {
            Logger.log(LOG_TAG, "Reverse File not exist, do nothing")
            return
        }
        cache[key] = reversePath
    }

    /**
     * 构建缓存的key
     */
    fun buildCacheKey(path: String, start: Long, duration: Long): String {
        // For example, "/a.mp4", 0 and 5000000 join to "/a.mp4_0_5000000" before hashing. A null
        // hash becomes an empty key, which both get and put reject.
        val key = path + "_" + start + "_" + duration
        return PathUtils.hash(key).orEmpty()
    }

    private const val LOG_TAG = "ReverseVideoCacheManager"
}
