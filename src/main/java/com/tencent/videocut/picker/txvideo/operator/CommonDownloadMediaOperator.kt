/*
 * Extends the media select operator so that picking an item also prepares its video for playback.
 * Taps go through isSelected, which selects unselected items and sends already selected ones to
 * selectRange. selectMedia starts a background fetch when needsDownload says so, and selectRange
 * always makes the companion call. Both helpers launch on a new IO coroutine scope, so the
 * selection result returns before any network work finishes.
 */
package com.tencent.videocut.picker.txvideo.operator

import app.res4.MediaData
import app.business.report.VidExchangeReporter
import app.res4.needsDownload
import g.i.y.w.media.select.MediaSelectOperator
import app.picker.selection.SelectionStrategy
import com.tencent.logger.Logger
import com.tencent.videocut.entity.VideoInfo
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import com.tencent.videocut.resource.utils.TVKHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class CommonDownloadMediaOperator constructor(
    selectViewModel: MediaSelectViewModel,
    pickerViewModel: MediaPickerViewModel,
    selector: SelectionStrategy
) : MediaSelectOperator(selectViewModel, pickerViewModel, selector) {

    /**
     * An index of -1 means the media is not in the selection yet; the returned Boolean is whatever
     * the chosen super path reports.
     */
    override fun isSelected(mediaData: MediaData): Boolean {
        //如果没有选中则选中该素材，否则尝试删除
        return if (selectViewModel.indexOfMediaPath(mediaData) == -1) selectMedia(mediaData) else selectRange(mediaData)
    }

    override fun selectMedia(mediaData: MediaData): Boolean {
        val isSelect = super.selectMedia(mediaData)
        if (mediaData.needsDownload()) {
            startDownload(mediaData)
        }
        return isSelect
    }

    override fun selectRange(mediaData: MediaData): Boolean {
        val isSelect = super.selectRange(mediaData)
        // Preload is stopped whatever super.selectRange returned.
        stopDownload(mediaData)
        return isSelect
    }

    /**
     * When the item has no url, the materialId is first resolved to a VideoInfo and the lookup is
     * timed: a start at 1000 ms and a return at 1350 ms reports 350. On VInfoFailedException the
     * error is reported and logged, and preload still runs with the original empty-url info.
     */
    private fun startDownload(mediaData: MediaData) {
        CoroutineScope(Dispatchers.IO).launch {
            var info = VideoInfo(mediaData.materialId, mediaData.url)
            if (info.url.isEmpty()) {
                VidExchangeReporter.reportStart(mediaData.materialId)
                val time = System.currentTimeMillis()
                try {
                    info = TVKHelper.getVideoInfo(mediaData.materialId)
                    val interval = System.currentTimeMillis() - time
                    VidExchangeReporter.reportStage1(interval, mediaData.materialId)
                } catch (e: TVKHelper.VInfoFailedException) {
                    val interval = System.currentTimeMillis() - time
                    VidExchangeReporter.reportStage2Detail(interval, e.vid, e.errorType, e.errorCode)
                    Logger.error(TAG, "VInfoFailedException : " + e.message)
                }
            }
            TVKHelper.preload(info)
        }
    }

    /**
     * Keys the call by materialId when url is empty, otherwise by url.
     */
    private fun stopDownload(mediaData: MediaData) {
        CoroutineScope(Dispatchers.IO).launch {
            if (mediaData.url.isEmpty()) {
                TVKHelper.preloadVid(mediaData.materialId)
            } else {
                TVKHelper.preloadUrl(mediaData.url)
            }
        }
    }

    companion object {
        private const val TAG = "CommonDownloadMediaOperator"
    }
}
