/*
 * Reverses a video segment for the timbre pipeline, reusing an existing reversed file when it can.
 * resolveReverseFile checks the in-memory session map in ReverseVideoCacheManager first, then a
 * disk path, and records disk hits in that map. startReverse uses such a file right away, or
 * starts a VideoReverser task. That task's events reach the listener on the main thread through
 * ReverseCallbackAdapter. onPhase cancels the last started task.
 */
package app.reverse.task

import android.content.Context
import app.clip.convert.getBeforeReverseInfo
import app.config2.AppContextHolder
import app.edit.effect.ReverseListener
import app.edit.effect.TimbreProcessor
import app.reverse.ReverseVideoPathHelper
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.videocut.base.edit.utils.ProcessPhase
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.VideoUtils
import tav.PagDecoder
import render.media.reverse.VideoReverser

abstract class BaseReverseVideoTask : TimbreProcessor() {

    /**
     * Only the most recent task is kept. Each startReverse overwrites it, and nothing clears it
     * after completion or cancellation.
     */
    private var pendingTask: VideoReverser.Task? = null

    /**
     * 解析出逆向文件的存储位置
     *
     * 优先查询本次Session中的缓存数据，如果不存在，
     * 则去本地磁盘匹配是否存在重复文件
     *
     * @param context [Context] 可空，如果传递非Null值，则会匹配本地磁盘是否存在逆向缓存文件
     * @return 如果未匹配到，则默认返回""
     */
    fun resolveReverseFile(model: ResourceModel, context: Context? = null): String {
        // The triple is used as source path, start and duration, in that order.
        val beforeReverseInfo = model.getBeforeReverseInfo()
        val reverseInfo = beforeReverseInfo.first
        val start = beforeReverseInfo.second
        val duration = beforeReverseInfo.third
        val cacheKey = ReverseVideoCacheManager.buildCacheKey(
            path = reverseInfo,
            start = start,
            duration = duration
        )
        var reversePath = ReverseVideoCacheManager.getCachedReversePath(cacheKey)
        if (reversePath.isEmpty()) {
            // Without a context no disk path is built, so only the session lookup result, an empty
            // string, reaches the existence check.
            if (context != null) {
                val reverseKey = ReverseVideoPathHelper.buildReverseKey(
                    videoPath = reverseInfo,
                    start = start,
                    duration = duration
                )
                // The disk lookup uses the name from buildReverseKey, with the "reverse" mark.
                reversePath = ReverseVideoPathHelper.buildReversePath(
                    context = context,
                    fileName = reverseKey
                )
            }
            // A disk hit is recorded under the session key, so the next call finds it without
            // touching the disk path. A miss resets the result to an empty string.
            if (FileUtils.exists(reversePath)) {
                ReverseVideoCacheManager.putCachedReversePath(
                    key = cacheKey,
                    reversePath = reversePath
                )
            } else {
                reversePath = ""
            }
        }
        return reversePath
    }

    /**
     * 优先复用已存在的逆向文件，否则生成逆向后的文件
     */
    override fun startReverse(
        srcRes: ResourceModel,
        path: String,
        start: Long,
        duration: Long,
        callback: ReverseListener
    ) {
        // Passing the app context means the disk check always runs here.
        val reverseCacheFile = resolveReverseFile(srcRes, AppContextHolder.getAppContext())
        // On a hit the listener is called at once on the caller's thread, with the duration read
        // from the file, and no task is created.
        if (reverseCacheFile.isNotBlank()) {
            val resultDuration = VideoUtils.getDuration(reverseCacheFile)
            callback.onSuccess(reverseCacheFile, resultDuration)
            return
        }

        val decoder = PagDecoder.getVideoReverser()
        val cacheKey = ReverseVideoPathHelper.buildCacheKey(
            videoPath = path,
            start = start,
            duration = duration
        )
        val timeRange = TimeRange(startTime = start, duration = duration)
        // The output is written under the buildCacheKey name, with the "cache_reverse" mark. That
        // is the name clearReverseCache deletes.
        pendingTask = decoder.reverse(
            path,
            ReverseVideoPathHelper.buildReversePath(
                context = AppContextHolder.getAppContext(),
                fileName = cacheKey
            ),
            timeRange,
            ReverseCallbackAdapter(callback)
        )
    }

    /**
     * 处理中间态操作
     * @param phase [ProcessPhase] 中间态标志
     */
    override fun onPhase(phase: ProcessPhase) {
        // Any phase value cancels the pending task. This is a no-op when none was started.
        pendingTask?.cancel()
    }
}
