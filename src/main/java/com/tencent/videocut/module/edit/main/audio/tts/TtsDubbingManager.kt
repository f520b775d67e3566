/*
 * Gets text-to-speech audio for a batch of tone and text pairs, preferring files already in the
 * cache. When every pair has a file at its cache path, it builds the results locally and reports
 * them at once. Otherwise, it sends only the pairs whose files are missing to a downloader,
 * together with the caller's listener.
 */
package com.tencent.videocut.module.edit.main.audio.tts

import g.i.y.cache.CacheService
import app.edit.tts.TtsAudioDownloader
import app.edit.tts.TtsAudioFileHelper
import app.edit.tts.TtsDownloadListener
import app.tts.model.TtsAudioInfo
import app.tts.model.TtsTextInfo
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.utils.FileUtils

object TtsDubbingManager {

    private const val TAG = "TtsDubbingManager"

    private val cacheService by lazy {
        Router.getService(CacheService::class.java)
    }

    fun requestTtsAudio(ttsTextDatum: List<TtsTextInfo>, listener: TtsDownloadListener) {
        // ifEmpty turns "nothing missing" into null. An empty input list also lands here and gets
        // onSuccess with an empty list.
        val cacheList = filterUncached(ttsTextDatum).ifEmpty { null }
        if (cacheList == null) {
            // Rebuilds each entry with the same text and toneId key that filterUncached checked,
            // so every path here points to an existing file.
            val ttsAudioInfoList = ttsTextDatum.map {
                val localPath = TtsAudioFileHelper.getCachedAudioPath(
                    cacheService,
                    it.text,
                    it.toneId
                )
                TtsAudioInfo(
                    TtsTextInfo(it.toneId, it.text),
                    localPath
                )
            }
            Logger.i(TAG, "存在缓存数据，优先使用缓存音乐文件")
            listener.onSuccess(ttsAudioInfoList)
        } else {
            Logger.i(TAG, "不存在缓存数据，请求后台开始进行文本朗读")
            // Only the missing pairs are sent, and the downloader reports to the same listener.
            TtsAudioDownloader().downloadBatch(cacheList, listener)
        }
    }

    /**
     * Keeps input order and duplicates. A pair counts as uncached when no file exists at the path
     * derived from its text and toneId.
     */
    private fun filterUncached(list: List<TtsTextInfo>): List<TtsTextInfo> {
        val result = ArrayList<TtsTextInfo>()
        list.forEach {
            val localPath = TtsAudioFileHelper.getCachedAudioPath(
                cacheService,
                it.text,
                it.toneId
            )
            if (FileUtils.exists(localPath).not()) {
                result.add(it)
            }
        }
        return result
    }

}
