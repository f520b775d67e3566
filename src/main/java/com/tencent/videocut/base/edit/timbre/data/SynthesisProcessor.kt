/*
 * Converts a list of audio slices into slices of one timbre type and suspends until every slice
 * has an outcome. Each slice is first looked up in the TimbreService cache. A hit is reported
 * straight to the shared RequestHandler; a miss is mapped to a server slice id and sent to
 * TimbreChanger2 with that same handler as its callback. The handler counts the outstanding slices
 * and resumes once: with every result, or with an empty list on the first error. Newly synthesized
 * slices are uploaded to the cache.
 */
package com.tencent.videocut.base.edit.timbre.data

import app.ui.requireMessage
import video.timbre.service.TimbreChanger2
import app.timbre.TimbreService
import app.thread.MainThreadDispatcher
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.timbre.SliceEntity
import com.tencent.videocut.entity.timbre.TimbreSliceEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 将合成切片单次请求与携带的 callback 打包。
 */
internal class SynthesisProcessor(
    private val slicesEntities: List<SliceEntity>,
    private val timbreType: String
) {

    private val synthesisRequest: TimbreChanger2 by lazy { TimbreChanger2() }
    private val timbreCache: TimbreService by lazy {
        Router.getService(TimbreService::class.java)
    }

    /**
     * Cached and uncached slices report to one handler, so the coroutine resumes only after every
     * slice has reported, either synchronously in this loop or later from the synthesis callback.
     */
    suspend fun synthesize(): List<TimbreSliceEntity> = suspendCoroutine { continuation ->
        val callback = RequestHandler(continuation)
        slicesEntities.forEach { slice ->
            val cachedPath = findCachedPath(slice)
            if (cachedPath.isNullOrBlank()) {
                // A slice with no server id counts as a failure, so the whole call yields an empty
                // list.
                val serverSliceId = timbreCache.mapSliceId(slice.path)
                    ?: return@forEach callback.onError(slice.path, -1, "no output folder for slice")
                synthesisRequest.synthesize(slice.path, serverSliceId, timbreType, callback)
            } else {
                callback.onSuccess(slice.path, cachedPath, fromCache = true)
            }
        }
    }

    private fun findCachedPath(slice: SliceEntity): String? {
        return timbreCache.findSlice(slice.path, timbreType)?.path
    }

    /**
     * Only newly synthesized results are written back. Cache hits return early, so they are not
     * uploaded again.
     */
    private fun postCache(fromCache: Boolean, timbreSliceEntity: TimbreSliceEntity) {
        if (fromCache) {
            return
        }
        Runnable {
            timbreCache.uploadSlices(listOf(timbreSliceEntity))
        }.let {
            // The upload is moved off the main thread. On any other thread it runs inline on the
            // caller.
            if (MainThreadDispatcher.isMainThread()) {
                MainThreadDispatcher.executeOnIoPool(it)
            } else {
                it.run()
            }
        }
    }

    private inner class RequestHandler(private val continuation: Continuation<List<TimbreSliceEntity>>) : TimbreChanger2.SynthesisCallback {
        private val results = mutableMapOf<String, TimbreSliceEntity>()
        /**
         * Starts at the slice count and drops by one for each reported slice. With three slices,
         * two successes leave 1, and the third success reaches 0 and resumes.
         */
        private var pending = slicesEntities.size
        /**
         * Stops a second resume of the continuation, which would throw, when callbacks still
         * arrive after an error has already resumed it.
         */
        private var finished = false

        override fun onSuccess(srcFilePath: String, dstFilePath: String, fromCache: Boolean) {
            // Matches the callback to its input slice by path so that the slice's start time and
            // duration are copied into the result.
            val originSlice = slicesEntities.first { slice -> slice.path == srcFilePath }
            val newSlice = TimbreSliceEntity(
                path = dstFilePath,
                startTime = originSlice.startTime,
                duration = originSlice.duration,
                timbreType = timbreType,
                slicePath = originSlice.path
            )
            postCache(fromCache, newSlice)
            recordResult(srcFilePath, newSlice)
        }

        override fun onError(srcFilePath: String, errorCode: Int, errorMsg: String) {
            Logger.e("TimbreChanger", "服务器变声接口处理失败 errorCode:$errorCode errorMsg:$errorMsg")
            requireMessage {
                "服务器变声接口处理失败 errorCode:$errorCode errorMsg:$errorMsg"
            }
            recordResult(srcFilePath, null)
        }

        /**
         * Synchronized so that the counter, the map and the finished flag stay consistent if
         * slices report from different threads.
         */
        @Synchronized
        private fun recordResult(srcFilePath: String, newSliceEntity: TimbreSliceEntity?) {
            if (finished) {
                return
            }
            pending--
            if (newSliceEntity == null) {
                finished = true
                resumeEmpty()
            } else {
                results[srcFilePath] = newSliceEntity
                if (pending == 0) {
                    finished = true
                    resumeWithResults(results)
                }
            }
        }


        private fun resumeWithResults(map: Map<String, TimbreSliceEntity>) {
            // Results are listed in input slice order, not in the order the callbacks arrived.
            continuation.resume(slicesEntities.mapNotNull { map[it.path] })
        }

        private fun resumeEmpty() {
            continuation.resume(emptyList())
        }
    }
}
