/*
 * Gets captions for a fixed number of audio segments by sending one at a time to
 * FetchAiCaptionProcessor and storing each result at its segment index. pushTask, finish and every
 * upload callback switch to the main dispatcher, so the queue and flags change on one thread. Once
 * finish has run and the queue is empty with nothing in flight, listener.onResult gets all lists.
 * The first failure reports onFailed and stops the chain instead.
 */
package com.tencent.videocut.picker.txvideo

import asr.model.TextWithTs as CaptionSegment
import app.config2.AppContextHolder as GlobalEnv
import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.textsticker.aicaption.FetchAiCaptionProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 这个类的作用是:
 * 使用此类对音频片段进行串行上传, 所有片段识别成功后回调.
 * 此类实现了依次放入task, 不限制task数量, 自动串行上传的功能
 */
class AudioUploadProcessor(
    private val coroutineScope: CoroutineScope,
    private val segmentCount: Int,
    private val listener: VideoToTextProcessor.ResultCallback
) {
    @Volatile
    private var cancelled = false
    private var finished = false
    @Volatile
    private var uploading = false
    @Volatile
    private var captionProcessor: FetchAiCaptionProcessor? = null
    /**
     * A slot stays empty if its segment returns null; each index must lie in 0 until segmentCount,
     * or storing the result throws.
     */
    private val captionLists = Array(segmentCount) { emptyList<CaptionSegment>() }
    private val pendingTasks = mutableListOf<Pair<Int, String>>() // index to audioPath

    fun pushTask(index: Int, audioPath: String) {
        coroutineScope.launch(Dispatchers.Main) {
            if (finished || cancelled) return@launch
            pendingTasks.add(index to audioPath)
            upload()
        }
    }

    /**
     * 添加上传任务完成
     */
    fun finish() {
        coroutineScope.launch(Dispatchers.Main) {
            finished = true
            upload()
        }
    }

    private fun upload() {
        if (cancelled) {
            return
        }
        // Keeps uploads serial: a new fetch starts only after the current callback clears this
        // flag and calls upload again.
        if (uploading) {
            return
        }
        // Reached from finish or after the last upload returns, so whichever happens later
        // delivers the result.
        if (finished && pendingTasks.isEmpty()) {
            listener.onResult(captionLists)
            return
        }
        if (pendingTasks.isEmpty()) {
            return
        }

        uploading = true
        // Tasks leave in push order, not index order; results still land by index.
        val (index, audioPath) = pendingTasks.removeAt(0)
        Logger.d.c("VideoToTextProcessor", "upload start, audioPath = $audioPath")
        FetchAiCaptionProcessor().also { captionProcessor = it }.fetchFromPath(
            audioPath,
            GlobalEnv.getAppContext(),
            object : FetchAiCaptionProcessor.Callback2 {
                override fun onProgress(progress: Int) { }

                override fun onSuccess(
                    captionList: List<CaptionSegment>?
                ) {
                    coroutineScope.launch(Dispatchers.Main) {
                        Logger.d.c("VideoToTextProcessor", "upload success, audioPath = $audioPath")
                        if (captionList != null) {
                            captionLists[index] = captionList
                        }
                        uploading = false
                        upload()
                    }
                }

                override fun onFailed(errCode: Int, errMsg: String) {
                    coroutineScope.launch(Dispatchers.Main) {
                        Logger.d.c("VideoToTextProcessor", "upload fail, audioPath = $audioPath")
                        // Only the first failure is reported; setting cancelled makes later upload
                        // calls return early.
                        if (!cancelled) {
                            cancelled = true
                            uploading = false
                            listener.onFailed(errCode, errMsg)
                        }
                    }
                }

                override fun onStart() { }
            }
        )
    }

    /**
     * Runs on the caller's thread; queued tasks remain but are never sent.
     */
    fun cancel() {
        cancelled = true
        captionProcessor?.release()
    }
}
