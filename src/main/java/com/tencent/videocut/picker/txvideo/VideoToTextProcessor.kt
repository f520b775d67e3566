/*
 * Converts each imported media item into an audio track and feeds the tracks to an
 * AudioUploadProcessor, then reports recognized text-with-timestamp arrays or a failure through
 * ResultCallback. start launches one IO coroutine that walks mediasList in order. For each item it
 * extracts audio with AudioCodec into audioDir and pushes the resulting path with its list index,
 * calling finish after the last index. The running flag is shared by start, stop and both failure
 * paths, and clearing it stops further iterations.
 */
package com.tencent.videocut.picker.txvideo

import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import asr.model.TextWithTs as RecognizeResult
import com.tencent.videocut.base.edit.timbre.codec.AudioCodec
import media.compress.AudioPaths as AudioDirUtils
import app.config2.AppContextHolder
import g.i.y.cache.CacheService
import app.res4.MediaData as MediaItem
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoToTextProcessor(
    private val coroutineScope: CoroutineScope, // 协程作用域
    private val mediasList: List<MediaItem>, // 导入视频的列表
    private val listener: ResultCallback
) {

    /**
     * stop and the failure callbacks write this flag while the IO coroutine reads it, so it is
     * volatile to make those writes visible across threads.
     */
    @Volatile
    private var running = false

    interface ResultCallback {
        fun onResult(resultList: Array<List<RecognizeResult>>)
        fun onFailed(errorCode: Int, errMsg: String)
    }

    private val cacheService by lazy {
        Router.getService(CacheService::class.java)
    }

    // 音频输出目录：生成的音频文件路径所在的目录
    private val audioDir: String by lazy {
        // Computed once on first use: a fresh audio file path is built and only its parent
        // directory is kept as the extraction target.
        File(AudioDirUtils.buildAudioFilePath(AppContextHolder.getAppContext(), cacheService)).parentFile.absolutePath
    }

    //音轨提取
    private val audioCodec = AudioCodec()

    /**
     * Receives mediasList.size, matching the indices pushed from start. Its failure callback
     * clears running before forwarding, so start begins no further extractions.
     */
    private val uploadProcessor = AudioUploadProcessor(
        coroutineScope,
        mediasList.size,
        object : ResultCallback {
            override fun onResult(resultList: Array<List<RecognizeResult>>) {
                listener.onResult(resultList)
            }

            override fun onFailed(errorCode: Int, errMsg: String) {
                running = false
                listener.onFailed(errorCode, errMsg)
            }
        }
    )


    fun start() {
        running = true
        //在该 CoroutineScope 上启动协程
        coroutineScope.launch(Dispatchers.IO) {
            mediasList.forEachIndexed { index, mediaData ->
                // 检测是否终止
                if (!running) {
                    return@launch
                }
                //开始进行音频提取
                audioCodec.extractAudioSlices(
                    AudioCodec.AudioExtractParam(
                        mediaData.mediaPath,
                        audioDir,
                        mediaData.selectStart,
                        mediaData.duration,
                        mediaData.duration
                    )
                ) { result ->

                    //音轨提取完成
                    val resultPath = result.getOrNull()?.firstOrNull()?.path ?: ""
                    // A failed result or an empty slice list both yield an empty path, so either
                    // case takes the error branch.
                    if (resultPath.isNotBlank() && result.isSuccess) {
                        Logger.i("VideoToTextProcessor", "audio extract success, resultPath = $resultPath")
                        uploadProcessor.pushTask(index, resultPath)
                        // Example: with three items lastIndex is 2, so finish runs only after the
                        // third path is pushed. An empty mediasList never reaches this line, so
                        // finish is not called.
                        if (index >= mediasList.lastIndex) {
                            uploadProcessor.finish()
                        }
                    } else {
                        Logger.i("VideoToTextProcessor", "audio extract error, path = ${mediaData.mediaPath} resultPath = $resultPath")
                        // Clearing running before cancelling keeps the loop from starting more
                        // extractions, and the listener gets error code -1.
                        running = false
                        uploadProcessor.cancel()
                        listener.onFailed(-1, "audio extract error!")
                    }
                }
            }
        }
    }

    /**
     * Only clears the flag and cancels uploads; unlike the failure paths it does not notify the
     * listener.
     */
    fun stop() {
        Logger.i("VideoToTextProcessor", "stop processor")
        running = false
        uploadProcessor.cancel()
    }
}
