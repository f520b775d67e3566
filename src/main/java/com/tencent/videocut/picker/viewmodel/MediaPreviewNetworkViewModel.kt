/*
 * Resolves a playable address for one preview item and publishes it through a single LiveData,
 * paired with the list position the caller passed in. Items with an empty vid have their material
 * package address passed through TVKHelper.resolvePlayUrl. Items with a vid first fetch video
 * info, then resolve that info's url, and report start, success time or failure detail to
 * VidExchangeReporter. The work runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared. stopDownload uses the same vid-or-package choice when it hands the item to TVKHelper.
 */
package com.tencent.videocut.picker.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preview.model.PreviewListData
import app.business.report.VidExchangeReporter
import com.tencent.logger.Logger
import com.tencent.videocut.resource.utils.TVKHelper
import kotlinx.coroutines.launch

class MediaPreviewNetworkViewModel : ViewModel() {

    /**
     * Separate requests share this one LiveData, so the position in each pair tells the observer
     * which row the result belongs to.
     */
    private val resultLiveData = MutableLiveData<Pair<Int, PreviewListData>>()

    /**
     * Returns the mutable instance itself, so callers can also set values on it.
     */
    fun getResultLiveData(): MutableLiveData<Pair<Int, PreviewListData>> = resultLiveData

    fun requestVideoUrl(position: Int, previewListData: PreviewListData) {
        Logger.instance.info(TAG, "requestVideoUrl vid=${previewListData.vid}")
        viewModelScope.launch {
            // 无 vid 时直接代理素材包地址
            if (previewListData.vid.isEmpty()) {
                // A missing material entity or package address falls back to an empty url instead
                // of null.
                val url = previewListData.materialEntity?.packageUrl ?: ""
                val proxyUrl = TVKHelper.resolvePlayUrl("", url)
                Logger.instance.info(TAG, "proxyUrl=$proxyUrl")
                resultLiveData.value = Pair(position, previewListData.copy(proxyUrl = proxyUrl))
            } else {
                val vid = previewListData.vid
                // 上报开始
                VidExchangeReporter.reportStart(vid)
                // t0 is taken after reportStart, so both reports time the getVideoInfo call only.
                val t0 = System.currentTimeMillis()
                try {
                    val videoInfo = TVKHelper.getVideoInfo(vid)
                    // 上报成功及耗时
                    VidExchangeReporter.reportStage1(System.currentTimeMillis() - t0, vid)
                    Logger.instance.info(TAG, "videoInfo=$videoInfo")
                    val proxyUrl = TVKHelper.resolvePlayUrl(vid, videoInfo.url)
                    // The unproxied address is kept in videoUrl, next to the proxied
                    // proxyUrl.
                    resultLiveData.value = Pair(
                        position,
                        previewListData.copy(videoUrl = videoInfo.url, proxyUrl = proxyUrl)
                    )
                } catch (e: TVKHelper.VInfoFailedException) {
                    Logger.instance.error(TAG, e.toString())
                    // 上报失败详情及耗时
                    VidExchangeReporter.reportStage2Detail(
                        System.currentTimeMillis() - t0,
                        e.vid, e.errorType, e.errorCode
                    )
                    // On failure the unchanged item is re-emitted, so the observer still gets an
                    // answer for that position, with no new addresses.
                    resultLiveData.value = Pair(position, previewListData)
                }
            }
        }
    }

    /**
     * Uses the same key as requestVideoUrl: the package url when vid is empty, otherwise the vid.
     */
    fun stopDownload(previewListData: PreviewListData) {
        if (previewListData.vid.isEmpty()) {
            val url = previewListData.materialEntity?.packageUrl ?: ""
            Logger.instance.info(TAG, "stopDownload url=$url")
            TVKHelper.preloadUrl(url)
        } else {
            Logger.instance.info(TAG, "stopDownload url=${previewListData.vid}")
            TVKHelper.preloadVid(previewListData.vid)
        }
    }

    companion object {
        private const val TAG = "MediaPreviewNetworkViewModel"
    }
}
