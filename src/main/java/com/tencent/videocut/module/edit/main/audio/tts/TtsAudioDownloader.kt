/*
 * Produces TTS audio by reusing cached files where allowed and sending the remaining requests to a
 * batch text-to-audio endpoint. downloadAll sorts each request into cached or pending. splitForTts
 * breaks every pending text into punctuation-aligned segments, and a BatchRequest groups those
 * segments into chunks of 50 that are sent concurrently. Across its callbacks, a BatchRequest
 * shares a finished flag, a countdown of outstanding batches and an accumulated result list. The
 * listener therefore gets either the first failure, or one combined result after the last
 * response, which goes to TtsResponseHandler together with the cached entries.
 */
package com.tencent.videocut.module.edit.main.audio.tts

import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.network.interfaces.HttpMethod
import com.tencent.videocut.utils.FileUtils

import platform.common.app.network.server.config.ServerConfig
import platform.common.app.network.service.NetworkConfigService
import platform.common.app.network.service.NetworkCookieService
import platform.common.app.network.request.model.MediaSource
import platform.common.app.network.request.model.NetworkRequest
import platform.common.app.network.request.model.ResponseCallback
import g.i.y.cache.CacheService
import platform.common.app.edit.main.util.ListChunker
import platform.common.app.edit.main.audio.dubbing.tts.DubbingCallback
import platform.common.app.edit.main.audio.dubbing.tts.TtsCachePaths
import app.tts.model.TtsAudioInfo
import platform.common.app.edit.main.audio.dubbing.tts.model.TtsBatchBody
import platform.common.app.edit.main.audio.dubbing.tts.model.TtsRequest
import platform.common.app.edit.main.audio.dubbing.tts.model.TtsResponse
import app.tts.model.TtsResponseParser
import platform.common.app.edit.main.audio.dubbing.tts.model.TtsResultItem
import platform.common.app.edit.main.audio.dubbing.tts.model.TtsSegment
import platform.common.app.edit.main.audio.dubbing.tts.model.TtsTextItem

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class TtsAudioDownloader {

    private val responseHandler = TtsResponseHandler()

    private val punctuations = listOf(",", "，", ":", "：", "?", "？", ";", "；", ".", "。", "!", "！")

    /**
     * Each punctuation mark becomes a split point on both sides, so marks survive as their own
     * pieces. Because joinToString uses ", " as its separator, the character class also holds the
     * comma and the space.
     */
    private val punctuationRegex = Regex("(?<=[${punctuations.joinToString()}])|(?=[${punctuations.joinToString()}])")

    private val ttsCache: CacheService = Router.getService(CacheService::class.java)

    fun downloadAll(
        ttsTextDatum: List<TtsRequest>,
        listener: DubbingCallback,
        downloadStartTime: Long,
        useCache: Boolean,
    ) {
        val cachedList = mutableListOf<TtsAudioInfo>()
        val needDownloadList = mutableListOf<TtsRequest>()

        ttsTextDatum.forEach {
            val ttsCachePath = TtsCachePaths.ttsCachePath(ttsCache, it.text, it.voiceId)

            // When useCache is false, every request is downloaded again even if its file exists.
            if (useCache && FileUtils.exists(ttsCachePath)) {
                cachedList.add(TtsAudioInfo(it, ttsCachePath))
            } else {
                needDownloadList.add(it)
            }
        }

        // Only pending requests are split, while cached ones skip segmentation and pass through as
        // whole entries.
        val infoList = needDownloadList
            .flatMap {
                splitForTts(it)
            }

        val batch = BatchRequest(infoList, cachedList, downloadStartTime, listener)
        batch.execute()
    }

    inner class BatchRequest(
        private val infoList: List<TtsSegment>,
        private val cachedList: List<TtsAudioInfo>,
        private val startTime: Long,
        private val listener: DubbingCallback,
    ) {
        //保证是分组并发请求
        private val batches = ListChunker.chunk(infoList, 50)
        /**
         * The count starts at the number of batches and drops by one for each response, failed or
         * not, so the response that brings it to zero is the last.
         */
        private val requestCount = AtomicInteger(batches.size)

        private val finished = AtomicBoolean(false) //任意错误只有第一个才成功
        private val resultList by lazy { mutableListOf<TtsResultItem>() }

        fun execute() {
            if (finished.get()) {
                return
            }
            // With no batches, nothing is sent and the call is reported as a failure with code -1.
            if (requestCount.get() == 0) {
                listener.onFailed(-1, "needDownloadList is empty", startTime)
                return
            }
            for (chunk in batches) {
                val req = buildBatchRequest(chunk.map { it.request })

                Router.getService(NetworkCookieService::class.java).sendRequest<TtsResponse>(
                    req,
                    object : ResponseCallback<TtsResponse> {
                        override fun onResponse(response: MediaSource<TtsResponse>) {
                            handleResponse(response)
                        }
                    }
                )
            }
        }

        private fun handleResponse(response: MediaSource<TtsResponse>) {
            if (finished.get()) {
                return
            }
            val data = response.data
            // Decrementing before the error check keeps the countdown accurate for failed batches
            // too.
            val isEnd = requestCount.decrementAndGet() == 0
            Logger.i("TtsAudioDownloader", "Batch request handleResponse，isEnd=$isEnd response is $response")
            if (checkResponseError(response) || data == null) {
                // 第一个错误时 callback
                if (finished.compareAndSet(false, true)) {
                    listener.onFailed(response.code, response.message, startTime)
                }
                return
            }

            if (isEnd) {
                // 全部请求结束
                if (finished.compareAndSet(false, true)) {
                    // The last response's items are appended to those gathered from earlier
                    // batches, and its TtsResponse is copied with that combined list as items.
                    responseHandler.handleBatchResult(infoList, data.copy(items = resultList.apply {
                        addAll(data.items ?: emptyList())
                    }), listener, startTime, cachedList)
                }
            } else {
                //继续等待其它请求
                resultList.addAll(data.items ?: emptyList())
            }
        }
    }

    /*
    * 按标点切分并保留标点，再按最大长度重新拼接分段
    * */
    fun splitForTts(info: TtsRequest): List<TtsSegment> {
        val text = info.text
        // For text "ab,cdefgh" with maxLength 5, the pieces are "ab", "," and "cdefgh", and the
        // oversized piece is chunked into "cdefg" and "h".
        val separatePunc = text.split(punctuationRegex)
            .flatMap {
                if (it.length > info.maxLength) {
                    it.chunked(info.maxLength)
                } else {
                    listOf(it)
                }
            }

        val infoList = mutableListOf<Pair<String, Int>>()
        val sb = StringBuilder()
        var index = 0
        separatePunc.forEach {
            sb.append(it)
            // Continuing the example, "ab," fits, but appending "cdefg" gives length 8 > 5, so
            // "ab," is flushed as index 0. Next, "cdefgh" flushes "cdefg" as index 1, and "h"
            // remains for index 2.
            if (sb.length > info.maxLength) {
                //先还原一次分割，在做拼接
                sb.setLength(sb.length - it.length)
                infoList.add(Pair(sb.toString(), index++))
                sb.setLength(0)
                sb.append(it)
            }
        }
        if (sb.isNotEmpty()) {
            infoList.add(Pair(sb.toString(), index))
        }
        // Each segment keeps the original full text and its position index next to a new request
        // for just its part.
        return infoList.map { (str, ind) ->
            TtsSegment(text, TtsRequest(info.voiceId, str, info.maxLength), ind)
        }
    }

    /**
     * A response with null data also counts as an error through the type check.
     */
    private fun checkResponseError(response: MediaSource<TtsResponse>): Boolean =
        response.code == 404 || response.code == 500 || response.code == -1 || response.code == 403 ||
            response.data !is TtsResponse

    /**
     * 构建批量文本转语音请求。
     *
     * @param ttsTextDatum 文本数据列表。
     * @return 批量请求。
     */
    fun buildBatchRequest(ttsTextDatum: List<TtsRequest>): NetworkRequest<TtsResponse> {
        // Segment indexes and the original text are dropped here, and only the voice and text go
        // into the request body.
        val items = ttsTextDatum.map {
            TtsTextItem(it.voiceId, it.text)
        }

        return NetworkRequest(
            ServerConfig.serverUrl(),
            "text2audio_batch",
            "TTS_SERVICE_KEY_PLACEHOLDER",
            HttpMethod.POST,
            TtsBatchBody(items, Router.getService(NetworkConfigService::class.java).userId() ?: ""),
            parser = TtsResponseParser()
        )
    }
}
