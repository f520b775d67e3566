/*
 * Runs one voice-change job for a `SynthesisParam` on an IO coroutine. It first looks for a stored
 * result through `TimbreService`. If there is none, it splits the media with `MediaSplitter` and
 * keeps only the slices that cover the requested range. It then converts those slices with
 * `SynthesisProcessor` and has `AudioCodec` assemble the clips into one output file. Each step
 * sets `resultCallback` and ends in `finish`, which is the single exit point: it runs once,
 * cancels outstanding work, saves new results and tells listeners of success or error. Progress
 * and outcome reach `TimbreListener`s through `Notifier`, which `observable` exposes to callers.
 */
package com.tencent.videocut.base.edit.timbre.synthesis

import perf.trace.TimeCostTracer as StepTimer
import g.i.y.listener.ListenerSink as Observable
import g.i.y.listener.ObservableListeners
import app.thread.MainThreadDispatcher
import video.timbre.synthesis.ValueCallback
import app.edit.timbre.callback.TimbreListener
import video.timbre.model.SynthesisParam
import video.timbre.model.Result as SynthesisResult
import app.download.stretch.containedIn
import app.download.stretch.endTime
import app.download.stretch.isVideo
import app.download.stretch.parseFileName
import app.download.stretch.toTimbreSynthesisEntity
import app.timbre.TimbreService
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.timbre.codec.AudioCodec
import com.tencent.videocut.base.edit.timbre.data.SynthesisProcessor
import com.tencent.videocut.base.edit.timbre.model.TimbreErrorCode
import com.tencent.videocut.base.edit.timbre.split.MediaSplitter
import com.tencent.videocut.entity.timbre.SliceEntity
import com.tencent.videocut.entity.timbre.TimbreSliceEntity
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.utils.VideoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 变声任务
 */
class ChangeTimbreTask(
    val param: SynthesisParam,
    private val callback: ValueCallback<SynthesisParam>
) {
    companion object {

        /**
         * These codes tell the `Notifier` informer which `TimbreListener` method to call for a
         * `CallbackData`.
         */
        private const val FUNC_ON_FINISH = 0
        private const val FUNC_ON_PROGRESS = 1
        private const val FUNC_ON_ERROR = 2
    }

    /**
     * Written inside the synchronized `finish` and read from the IO coroutine and from
     * `updateProgress`. Once true, `start` does nothing and progress updates are dropped.
     */
    @Volatile
    private var finished = false

    /**
     * Set by the coroutine just before it calls `finish`, which reads it to choose between success
     * and error. If `finish` runs before any step sets it, the error path uses the default
     * message.
     */
    private var resultCallback: SynthesisResult<String>? = null
    private var job: Job? = null
    private val notifier = Notifier()

    /**
     * Lazy, so the router lookup happens only on first use, inside the coroutine or in `finish`.
     */
    private val timbreCache: TimbreService by lazy {
        Router.getService(TimbreService::class.java)
    }

    private val audioCodec: AudioCodec by lazy {
        AudioCodec()
    }

    /**
     * The timer is reset when work begins, marked after each major step and reported once in
     * `finish`.
     */
    private val logger = StepTimer("TimbreChanger", "ChangeTimbreTask")

    /**
     * The progress increments are 0, 0.01, 0.18, 0.01 and 0.5, so progress reaches 0.7 before the
     * final jump to 1.
     */
    fun start() {
        if (finished) return
        job = GlobalScope.launch(Dispatchers.IO) {
            var progress = 0f
            // Adds to a running total. For example, after the split, progress is 0 + 0.01 + 0.18 =
            // 0.19.
            fun reportProgress(plusProgress: Float) {
                progress += plusProgress
                updateProgress(progress)
            }
            reportProgress(0F)
            logger.reset()
            // A non-blank stored path ends the job at once. The result is marked as from cache, so
            // `postResult` does not save it again.
            resultPath?.takeIf { it.isNotBlank() }?.let { resultFilePath ->
                updateProgress(1F)
                resultCallback = SynthesisResult.success(resultFilePath, true)
                finish()
                return@launch
            }
            reportProgress(0.01F)

            // 1. 分割出多个切片
            val splitResult = splitMediaSlices()
            val slices = splitResult.value
            logger.mark("getSlices")
            // A null or empty slice list ends the job with the splitter's error message.
            if (slices.isNullOrEmpty()) {
                resultCallback = SynthesisResult.failure(splitResult.getErrorMessage())
                finish()
                return@launch
            }
            reportProgress(0.18F)

            // 2. 截去不需要的切片
            val numbers = trimSlices(slices)

            reportProgress(0.01F)

            // 3. 变声合成
            val timbreList = SynthesisProcessor(numbers, param.timbreType).synthesize()
            logger.mark("synthesisProcess")
            // A null or empty synthesis list ends the job with a fixed failure message.
            if (timbreList.isNullOrEmpty()) {
                resultCallback = SynthesisResult.failure("audio server timbre synthesis process fail")
                finish()
                return@launch
            }
            reportProgress(0.5F)

            // 4. 合成媒体文件
            val customId = timbreCache.mapVoiceId(param.mediaPath)
            val resultMediaPath = audioCodec.synthesisMedia(
                buildCodecClips(timbreList),
                customId,
                param.parseFileName()
            )

            // A null path from the codec becomes a failure result.
            resultCallback = resultMediaPath?.let {
                SynthesisResult.success(resultMediaPath)
            } ?: run {
                SynthesisResult.failure("synthesis media fail")
            }
            logger.mark("synthesisMedia")
            updateProgress(1F)

            finish()
        }
    }

    /**
     * 对外暴露的变声监听入口
     */
    val observable: Observable<TimbreListener>
        get() = notifier

    /**
     * 获取合成结果文件路径
     */
    private val resultPath: String?
        get() = if (param.isAppendAround) {
            timbreCache.listSyntheses(param.mediaPath, param.timbreType, param.isAppendAround)
                .find {
                    param.containedIn(it)
                }
        } else {
            timbreCache.synthesize(
                param.mediaPath,
                param.timbreType,
                param.startTime,
                param.duration,
                param.isAppendAround
            )
        }?.path

    /**
     * 切割slice
     * 删除[SynthesisParam.startTime, SynthesisParam.endTime]外多余的切片
     */
    private fun trimSlices(slices: List<SliceEntity>): List<SliceEntity> {
        // `firstIndex` becomes the first slice with start <= param.startTime < end. `lastIndex`
        // becomes the first slice whose end reaches param.endTime and stays at the last slice if
        // none does. For example, with slices [0,1000), [1000,2000) and [2000,3000) and a range
        // 1500..2500, the indexes are 1 and 2.
        var firstIndex = -1
        var lastIndex = slices.size - 1
        slices.forEachIndexed { index, slice ->
            val sliceEndTime = slice.startTime + slice.duration
            if (firstIndex == -1 && slice.startTime <= param.startTime
                && sliceEndTime > param.startTime
            ) {
                firstIndex = index
            }
            if (lastIndex == slices.size - 1 && sliceEndTime >= param.endTime()) {
                lastIndex = index
            }
        }
        // If no slice covers the start time, the result is empty. Otherwise it is a `subList` view
        // over the input list.
        return if (firstIndex != -1) slices.subList(firstIndex, lastIndex + 1) else emptyList()
    }

    /**
     * 构建合成列表
     * @param slices 处理好的切片列表
     */
    private fun buildCodecClips(slices: List<TimbreSliceEntity>): List<AudioCodec.SynthesisItem> {
        // Each synthesized slice becomes an audio item given as a source offset and a duration.
        // Only the first and last items are cut, so together they match the param range.
        val lastIndex = slices.size - 1
        val clips = ArrayList<AudioCodec.SynthesisItem>(slices.size)
        for ((index, slice) in slices.withIndex()) {
            var clipSourceStartTime = 0L
            var clipDuration = slice.duration
            when {
                // A single slice that runs past both ends is trimmed at the head and the tail.
                index == 0 && lastIndex == index && slice.startTime < param.startTime
                        && slice.startTime + clipDuration > param.endTime() -> {
                    // For example, a slice 0..3000 with a range 1000..2000 gives an offset of 1000
                    // and a duration of 1000.
                    clipSourceStartTime = param.startTime - slice.startTime
                    clipDuration = param.endTime() - param.startTime
                }

                // Head trim only. For example, a slice starting at 1000 with duration 1000 and a
                // range start of 1500 gives an offset of 500 and a duration of 500.
                index == 0 && slice.startTime < param.startTime -> {
                    clipSourceStartTime = param.startTime - slice.startTime
                    clipDuration -= clipSourceStartTime
                }

                // Tail trim only. For example, a slice starting at 2000 with duration 1000 and a
                // range end of 2500 gives a duration of 500.
                lastIndex == index && slice.startTime + clipDuration > param.endTime() -> {
                    clipDuration = param.endTime() - slice.startTime
                }
            }
            clips += AudioCodec.SynthesisItem(
                slice.path,
                MediaType.AUDIO,
                clipSourceStartTime,
                clipDuration
            )
        }

        // Without append-around, a video source adds its video track for the requested range only.
        // With append-around, `addBoundaryClips` adds the full video track.
        val video = param.isVideo()
        if (param.isAppendAround) {
            return addBoundaryClips(video, clips)
        }
        if (video) {
            clips += AudioCodec.SynthesisItem(
                param.mediaPath,
                MediaType.VIDEO,
                param.startTime,
                param.duration
            )
        }
        return clips
    }

    /**
     * 处理音频变声变成录音，首尾不能丢失
     */
    private fun addBoundaryClips(
        video: Boolean,
        clips: List<AudioCodec.SynthesisItem>
    ): List<AudioCodec.SynthesisItem> {
        // Surrounds the changed audio with the original audio before and after it, so the output
        // spans the whole media. For example, media of length 10000 with a range 2000..5000 gives
        // a prefix at 0 for 2000 and a postfix at 5000 for 5000.
        val mediaDuration = getMediaDuration(param.mediaPath, video)
        val prefix = AudioCodec.SynthesisItem(
            param.mediaPath,
            MediaType.AUDIO,
            0,
            param.startTime
        )
        val postfix = AudioCodec.SynthesisItem(
            param.mediaPath,
            MediaType.AUDIO,
            param.endTime(),
            mediaDuration - param.endTime()
        )
        val res = clips.toMutableList()
        // A prefix or postfix of zero length, for a range that starts at 0 or ends at the media
        // end, is not added.
        if (prefix.sourceDuration > 0) {
            res.add(0, prefix)
        }
        if (postfix.sourceDuration > 0) {
            res.add(postfix)
        }
        if (video) {
            res += AudioCodec.SynthesisItem(param.mediaPath, MediaType.VIDEO, 0, mediaDuration)
        }
        return res
    }

    /**
     * The lock plus the flag let the coroutine's own exit and an outside cancel race safely, so
     * only the first call does anything. `isManualCancel` only changes the error code.
     */
    @Synchronized
    fun finish(isManualCancel: Boolean = false) {
        if (finished) return
        finished = true
        logger.report()
        // The owner's callback is told first. Then the coroutine and the splitter work for this
        // media path are cancelled.
        callback.accept(param)
        // 释放切分任务
        job?.cancel()
        MediaSplitter.instance.cancel(param.mediaPath)

        // A null `resultCallback` counts as not from cache and leads to the error path.
        val cache = resultCallback?.isFromCache ?: false
        val resultFilePath = resultCallback?.value
        // A null or blank path is a failure: `MANUAL_CANCEL` if requested by the caller, otherwise
        // `PROCESS_FAIL`.
        if (resultFilePath.isNullOrBlank()) {
            val errorCode = if (isManualCancel) TimbreErrorCode.MANUAL_CANCEL else TimbreErrorCode.PROCESS_FAIL
            val errorMessage = resultCallback?.getErrorMessage() ?: "fail to change timbre"
            Logger.e(
                "TimbreChanger",
                "ChangeTimbreTask fail TimbreErrorCode = $errorCode errMsg= $errorMessage"
            )
            notifier.notifyListeners(
                Notifier.createError(
                    param,
                    errorMessage,
                    errorCode
                )
            )
        } else {
            Logger.i("TimbreChanger", "ChangeTimbreTask success resultFilePath = $resultFilePath")
            postResult(cache, resultFilePath)
            notifier.notifyListeners(Notifier.createSuccess(param, resultFilePath))
        }
        // Listeners are dropped after the final event, so none of them gets another notification
        // from this task.
        notifier.clearListeners()
    }

    /**
     * Bridges the splitter's listener into a suspend call. The coroutine waits until `onSlices` or
     * `onFail` resumes it with a success or failure result.
     */
    private suspend fun splitMediaSlices(): SynthesisResult<List<SliceEntity>> =
        suspendCoroutine { cont ->
            MediaSplitter.instance.split(param.mediaPath, object : MediaSplitter.Listener {

                override fun onSlices(sliceFilePaths: List<SliceEntity>) {
                    cont.resume(SynthesisResult.success(sliceFilePaths))
                }

                override fun onFail(errorMsg: String) {
                    cont.resume(SynthesisResult.failure(errorMsg))
                }

            })
        }

    /**
     * The duration comes from the video helper or the audio codec, depending on the media type.
     */
    private fun getMediaDuration(mediaPath: String, videoType: Boolean): Long {
        return if (videoType) {
            VideoUtils.getVideoDuration(mediaPath)
        } else {
            audioCodec.getAudioDurationUs(mediaPath)
        }
    }

    /**
     * Cached results are already stored. New ones are saved on the IO pool when called from the
     * main thread, and inline otherwise.
     */
    private fun postResult(fromCache: Boolean, resultFilePath: String) {
        if (fromCache) return
        val r = Runnable {
            val synthesis = param.toTimbreSynthesisEntity(resultFilePath)
            timbreCache.saveSynthesis(synthesis)
        }
        if (MainThreadDispatcher.isMainThread()) {
            MainThreadDispatcher.executeOnIoPool(r)
        } else {
            r.run()
        }
    }

    /**
     * Listeners are notified on the main thread. Calls made after `finish` are ignored.
     */
    private fun updateProgress(progress: Float) {
        if (finished) return
        MainThreadDispatcher.postToMainThread(Runnable {
            notifier.notifyListeners(Notifier.createProgress(param, progress))
        })
    }

    /**
     * 监听基类
     */
    private class Notifier : ObservableListeners<TimbreListener, Notifier.CallbackData>(
        object : ObservableListeners.Informer<TimbreListener, Notifier.CallbackData> {
            /**
             * Null data is ignored. The `func` code decides which listener method gets the
             * matching fields.
             */
            override fun inform(listener: TimbreListener, data: Notifier.CallbackData?) {
                if (data == null) {
                    return
                }
                when (data.func) {
                    FUNC_ON_FINISH -> {
                        listener.onFinish(data.param, data.result)
                    }

                    FUNC_ON_PROGRESS -> {
                        listener.onProgress(data.param, data.progress)
                    }

                    FUNC_ON_ERROR -> {
                        listener.onError(data.param, data.errorCode, data.errorMsg)
                    }
                }
            }
        }
    ) {

        // One data type carries all three events. The fields an event does not use keep their
        // defaults.
        data class CallbackData(
            val func: Int,
            val param: SynthesisParam,
            val result: String = "",
            val progress: Float = 0f,
            val errorMsg: String = "",
            val errorCode: TimbreErrorCode = TimbreErrorCode.PROCESS_FAIL
        )

        companion object {

            fun createSuccess(param: SynthesisParam, resultFilePath: String) =
                CallbackData(
                    FUNC_ON_FINISH,
                    param,
                    result = resultFilePath
                )

            fun createProgress(param: SynthesisParam, progress: Float) =
                CallbackData(FUNC_ON_PROGRESS, param, progress = progress)

            fun createError(
                param: SynthesisParam,
                errorMsg: String,
                errorCode: TimbreErrorCode
            ) = CallbackData(
                FUNC_ON_ERROR,
                param,
                errorMsg = errorMsg,
                errorCode = errorCode
            )
        }
    }
}
