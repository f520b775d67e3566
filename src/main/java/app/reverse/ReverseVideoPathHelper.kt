/*
 * Names and locates reversed-video files inside the "reverse_video" cache directory. A file name
 * is built from a path hash, or from the file name when hashing fails, plus the hash codes of
 * start and duration and a mark. The two public key builders differ only in that mark: "reverse"
 * or "cache_reverse".
 */
package app.reverse

import android.content.Context
import g.i.y.cache.CacheService
import app.util.PathUtils
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.utils.FileUtils
import java.io.File

object ReverseVideoPathHelper {

    /**
     * Returns an empty string when the cache service gives no directory. Otherwise it returns
     * dir/fileName.mp4.
     */
    fun buildReversePath(context: Context, fileName: String): String {
        return Router.getService(CacheService::class.java)
            .getCacheDir(context, "reverse_video")
            ?.let { "$it${File.separator}$fileName.mp4" }
            .orEmpty()
    }

    fun buildReverseKey(videoPath: String, start: Long, duration: Long): String {
        return buildReverseFileName(videoPath, start, duration, false)
    }

    fun buildCacheKey(videoPath: String, start: Long, duration: Long): String {
        return buildReverseFileName(videoPath, start, duration, true)
    }

    private fun buildReverseFileName(
        videoPath: String,
        start: Long,
        duration: Long,
        isCache: Boolean
    ): String {
        val videoPathKey = PathUtils.hash(videoPath)
        val cacheMark = if (isCache) {
            "cache_reverse"
        } else {
            "reverse"
        }
        // Long.hashCode equals the value when it fits in an Int. So "/a/clip.mov", start 0 and
        // duration 5000000 give "clip_0_5000000_reverse" on the fallback branch. A name with no
        // dot is kept whole.
        return if (videoPathKey != null) {
            "${videoPathKey}_${start.hashCode()}_${duration.hashCode()}_${cacheMark}"
        } else {
            val pathName = File(videoPath).name
            val nameWithoutExtension = pathName.substringBeforeLast(".")
            "${nameWithoutExtension}_${start.hashCode()}_${duration.hashCode()}_${cacheMark}"
        }
    }

    /**
     * 根据逆向文件的存储规则，清除逆向文件的磁盘缓存
     */
    fun clearReverseCache(ctx: Context, resource: ResourceModel) {
        // Does nothing without orgRes. It deletes only the file named with the "cache_reverse"
        // mark.
        resource.orgRes?.let {
            val cacheKey = buildCacheKey(
                videoPath = it.path,
                start = it.selectStart,
                duration = it.selectDuration
            )
            val reversePath = buildReversePath(
                context = ctx,
                fileName = cacheKey
            )
            FileUtils.delete(reversePath)
        }
    }
}
