/*
 * Turns a TTS response into cached audio files and reports them to a listener. When errCode is 0,
 * the base64 audio of each item is decoded to that item's cache path unless a file already exists
 * there. The results are collected in response order and passed to onSuccess. An empty item list,
 * empty audio or a failed decode ends the call with one onFailure(7). A non-zero errCode is passed
 * on unchanged. handleResponse is the public entry and only delegates to parseResponse.
 */
package com.tencent.videocut.module.edit.main.audio.tts

import android.text.TextUtils
import g.i.y.cache.CacheService
import app.edit.tts.TtsAudioFileHelper
import app.edit.tts.TtsDownloadListener
import app.tts.model.TtsAudioInfo
import app.tts.model.TtsResponseModel
import app.tts.model.TtsTextInfo
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.utils.FileUtils
import java.io.File

class TtsResponseHandler {

    private val cacheService by lazy {
        Router.getService(CacheService::class.java)
    }

    private fun parseResponse(response: TtsResponseModel, listener: TtsDownloadListener) {
        if (response.errCode == 0) {
            val ttsData = response.ttsRepList
            if (ttsData.isNullOrEmpty()) {
                Logger.e(TAG, "Handle TTS response，ttsData is empty")
                // The same code 7 is used for all three local failures in this method.
                listener.onFailure(7, response.errMsg.orEmpty())
                return
            }

            val ttsAudioInfoList = mutableListOf<TtsAudioInfo>()

            ttsData.forEach { ttsRspData ->
                if (TextUtils.isEmpty(ttsRspData.audio)) {
                    Logger.e(TAG, "Handle List TTS response，audio data is empty")
                    listener.onFailure(7, response.errMsg.orEmpty())
                    // forEach is inline, so this return exits parseResponse itself. The remaining
                    // items are skipped and onSuccess is never called, so the listener gets
                    // exactly one callback.
                    return
                }

                val targetPath = TtsAudioFileHelper.getCachedAudioPath(
                    cacheService,
                    ttsRspData.text.orEmpty(),
                    ttsRspData.toneId.orEmpty()
                )

                // This starts non-null, so an existing cached file is accepted as is. Only a
                // decode that returns null can fail the item.
                var targetFile: File? = File(targetPath)

                if (!FileUtils.exists(targetPath)) {
                    // 目标文件不存在，解码 Base64 并保存到文件
                    targetFile = TtsAudioFileHelper.decodeBase64ToFile(
                        ttsRspData.audio.orEmpty(),
                        targetPath,
                        TtsAudioFileHelper.getCacheDirPath(cacheService)
                    )
                }

                if (targetFile == null) {
                    Logger.e(TAG, "Decode List TTS Base64 to file failed")
                    listener.onFailure(7, response.errMsg.orEmpty())
                    return
                }

                // Null text or toneId becomes an empty string here as well, the same key used to
                // build targetPath.
                ttsAudioInfoList.add(
                    TtsAudioInfo(
                        TtsTextInfo(ttsRspData.toneId.orEmpty(), ttsRspData.text.orEmpty()),
                        targetPath
                    )
                )
            }
            listener.onSuccess(ttsAudioInfoList)
        } else {
            Logger.e(TAG, "tts response error, errCode = ${response.errCode} errMsg = ${response.errMsg}")
            listener.onFailure(response.errCode, response.errMsg.orEmpty())
        }
    }

    fun handleResponse(response: TtsResponseModel, listener: TtsDownloadListener) {
        parseResponse(response, listener)
    }

    companion object {
        private const val TAG = "TtsResponseHandler"
    }
}
