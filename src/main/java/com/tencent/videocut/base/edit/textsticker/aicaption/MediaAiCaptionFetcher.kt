/*
 * Runs AI caption jobs for media clips. startTask extracts the clips' audio into a cache file and
 * registers a FetchAiCaptionProcessor under the extractor's task id. ExtractCallback then hands
 * the finished audio to that processor and maps its results back to the AsrCallback. The
 * processors map is the shared task registry. removeTask and cancel take entries out of it, cancel
 * extraction and release the processor, so a later fetchCaption for that id reports code 6.
 */
package com.tencent.videocut.base.edit.textsticker.aicaption

import android.content.Context
import g.i.y.cache.CacheService
import app.caption.download.CaptionData
import asr.callback.AsrCallback
import asr.model.TextWithTs
import app.edit.effect.CacheFileHelper
import app.util.PathUtils
import app.util.TimeUtil2
import app.core.render.RenderHelper
import app.shared.media.processing.audio.extractor.AudioExtractListener
import app.shared.media.processing.audio.extractor.AudioExtractor
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.model.ClipSource
import java.util.concurrent.ConcurrentHashMap

class MediaAiCaptionFetcher {

    private val audioExtractor: AudioExtractor by lazy { RenderHelper.getAudioExtractor() }
    private val processors = ConcurrentHashMap<String, FetchAiCaptionProcessor>()
    private val cacheService: CacheService by lazy {
        Router.getService(CacheService::class.java)
    }

    /**
     * With null, every registered task is cancelled and released before the map is cleared;
     * otherwise only the given id is removed.
     */
    fun cancel(taksId: String?) {
        if (taksId == null) {
            processors.entries.forEach { entry ->
                audioExtractor.cancel(entry.key)
                entry.value?.release()
            }
            processors.clear()
        } else {
            removeTask(taksId)
        }
    }

    fun startTask(
        context: Context,
        clipSources: List<ClipSource>,
        timelineList: List<Timeline>,
        listener: AsrCallback
    ): String {
        val cacheFilePath: String = CacheFileHelper.buildCacheFilePath(cacheService, context)
        val callback = ExtractCallback(context, listener)
        val taskId = audioExtractor.extract(
            clipSources,
            timelineList, cacheFilePath, callback
        )
        // The task id and its processor are set only after extract returns. If the audio became
        // ready before these two steps, fetchCaption would find no processor and report code 6.
        callback.taskId = taskId

        putProcessor(taskId, FetchAiCaptionProcessor())

        return taskId
    }

    inner class ExtractCallback(
        private val context: Context,
        val listener: AsrCallback,
        var taskId: String = ""
    ) : AudioExtractListener {

        private fun fetchCaption(audioFilePath: String) {
            val processor = processors[taskId]
            if (processor == null) {
                listener.onFailed(6, "fetchAiCaptionProcessor is null")
                return
            }
            processor.fetchFromPath(audioFilePath, context, object :
                FetchAiCaptionProcessor.Callback2 {
                override fun onFailed(code: Int, errMsg: String) {
                    Logger.e("MediaAiCaptionFetcher", "FetchAiCaption failed, errMsg = $errMsg, errCode = $code")
                    // 有一段失败了，就直接抛/
                    removeTask(taskId)
                    // This can run once per failed chunk. After the first call, removeTask finds
                    // nothing, but listener.onFailed and the file cleanup repeat.
                    listener.onFailed(code, errMsg)
                    // 删除音频文件（含缓存在外部的缓存文件）
                    onAudioReady(audioFilePath)
                }

                override fun onProgress(progress: Int) {
                    listener.onProgress(progress)
                }

                override fun onStart() {
                    listener.onComplete()
                }

                override fun onSuccess(words: List<TextWithTs>?) {
                    removeTask(taskId)

                    // Null words give an empty result. Timestamps arrive in milliseconds: a word
                    // from 1200 to 2000 gets a start of 1200 ms and a duration of 800 ms, each
                    // converted to microseconds.
                    listener.onResult(words.orEmpty().map {
                        CaptionData(it.text, TimeUtil2.millisToMicros(it.startTimeStamp.toLong()), TimeUtil2.millisToMicros((it.stopTimeStamp-it.startTimeStamp).toLong()))
                    })
                    onAudioReady(audioFilePath)
                }

            })
        }

        override fun onSuccess(audioFilePath: String) {
            fetchCaption(audioFilePath)
        }

        override fun onStart() {
            listener.onComplete()
        }

        override fun onFailed(errCode: Int, errMsg: String) {
            Logger.e("MediaAiCaptionFetcher", "Extract audio failed, errMsg = $errMsg, errCode = $errCode")
            removeTask(taskId)
            // Extraction failures are always reported with code 10, whatever errCode the extractor
            // gave.
            listener.onFailed(
                10,
                errMsg
            )
        }

        override fun onProgress(progress: Int) {
            listener.onProgress(progress)
        }

        /**
         * Deletes the split chunks, found by the same base name that fetchFromPath used, and then
         * the extracted audio file itself.
         */
        private fun onAudioReady(audioPath: String) {
            val fileName = "${PathUtils.getFileBaseName(audioPath)}"
            CacheFileHelper.clearCaptionSplitAudio(cacheService, context, fileName)
            CacheFileHelper.deleteAudioFile(audioPath)
        }
    }

    fun putProcessor(taskId: String, processor: FetchAiCaptionProcessor) {
        // Overwrites any processor already stored under the id without releasing it.
        processors[taskId] = processor
    }

    private fun removeTask(taskId: String) {
        // Extraction is cancelled only while the task is still registered, so repeat calls for one
        // id do nothing beyond the map removal.
        if (processors.containsKey(taskId)) {
            audioExtractor.cancel(taskId)
        }

        processors.remove(taskId)?.release()
    }


}
