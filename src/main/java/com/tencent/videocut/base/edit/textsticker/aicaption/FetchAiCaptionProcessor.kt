/*
 * Turns one audio file into timed caption words. fetchFromPath splits the file into cached chunks,
 * and fetchSegments uploads every chunk under one fresh voice id. Once all uploads succeed,
 * fetchCaption polls for the words under that same id. Progress and results reach the Callback2
 * stored by fetchSegments; release drops that callback and both fetchers, so later events are
 * ignored.
 */
package com.tencent.videocut.base.edit.textsticker.aicaption

import android.content.Context
import g.i.y.cache.CacheService
import asr.model.TextWithTs
import asr.model.VoicePartInfo
import asr.poll.PollProcessor
import asr.upload.UploadProcessor
import app.edit.effect.CacheFileHelper
import app.util.PathUtils
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.utils.FileUtils
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

class FetchAiCaptionProcessor {
    private var listener: Callback2? = null

    private lateinit var currentVoiceId: String

    /**
     * Nullable so that release can drop them; after that, every upload or poll call made through
     * ?. does nothing.
     */
    private var segmentFetcher: UploadProcessor? = UploadProcessor()
    private var captionFetcher: PollProcessor? = PollProcessor()

    private val cacheService: CacheService by lazy { Router.getService(CacheService::class.java) }

    private var isFetching = false
    private var cancelled = false

    fun release() {
        listener = null
        captionFetcher?.stopPolling()
        captionFetcher = null
        segmentFetcher = null
    }

    fun fetchFromPath(path: String, context: Context, listener: Callback2) {
        val fileName = "${PathUtils.getFileBaseName(path)}"
        // The split directory is keyed by the source file's base name, which lets
        // MediaAiCaptionFetcher delete it by the same name.
        val splitAudioDir =
            CacheFileHelper.getCaptionSplitAudioPath(cacheService, context, fileName)
        // Chunks hold at most 1024 * 1024 = 1,048,576 bytes, so a 2.5 MB file gives three parts.
        // Each part carries its own MD5 (or an empty string when none is returned) and the size of
        // the whole source file.
        val voiceParts = FileUtils.splitAudioFileByBytesLength(
            path,
            VALID_MAX_SEGMENT_FILE_CHUNK_SIZE,
            splitAudioDir,
            ""
        ).map {
            val content = FileUtils.getFileMd5(it.filePath) ?: ""
            VoicePartInfo(content, it.content, FileUtils.getFileSize(path))
        }

        fetchSegments(voiceParts, listener)
    }

    private fun fetchCaption() {
        captionFetcher?.startPolling(currentVoiceId, object : PollProcessor.PollListener {
            override fun onFailed(code: Int, errMsg: String) {
                this@FetchAiCaptionProcessor.listener?.onFailed(code, errMsg)
            }

            override fun onProgress(progress: Int) {
                this@FetchAiCaptionProcessor.listener?.onProgress(progress)
            }

            override fun onSuccess(words: List<TextWithTs>) {
                this@FetchAiCaptionProcessor.listener?.onSuccess(words)
            }
        })
    }

    private fun fetchSegments(audioParts: List<VoicePartInfo>, listener: Callback2) {
        if (isFetching) {
            Logger.d("FetchAiCaptionHandler", "Fetching caption")
            return
        }
        this@FetchAiCaptionProcessor.listener = listener
        // One id per call groups all the chunk uploads and the later poll. fetchCaption reads it,
        // so it must be set before any upload can succeed.
        currentVoiceId = UUID.randomUUID().toString()
        // Counts outstanding uploads: with three parts, the third success takes the count to 0 and
        // starts polling. An empty part list uploads nothing, so polling never starts.
        val count = AtomicInteger(audioParts.size)
        listener.onStart()
        audioParts.forEach { part ->
            if (cancelled) {
                return
            }
            segmentFetcher?.upload(part, currentVoiceId, object : UploadProcessor.UploadListener {
                override fun onSuccess() {
                    // Start polling once every part has been uploaded
                    if (count.decrementAndGet() <= 0) {
                        fetchCaption()
                    }
                }

                // Uses the listener argument rather than the field, so failures still arrive after
                // release. Each failed part reports separately.
                override fun onFailed(code: Int, errMsg: String) {
                    listener.onFailed(code, errMsg)
                }
            })
        }
    }

    interface Callback2 {
        fun onSuccess(words: List<TextWithTs>?)
        fun onFailed(code: Int, errMsg: String)
        fun onProgress(progress: Int)
        fun onStart()
    }

    companion object {
        private const val VALID_MAX_SEGMENT_FILE_CHUNK_SIZE = 1024 * 1024
    }


}
