/*
 * Downloads a list of vid resources through TVKHelper and reports each run on one MutableLiveData
 * that is reused across runs. download resolves each vid to a VideoInfo on a Dispatchers.Default
 * coroutine. It then hands that list to TVKHelper.downloadAll, whose listener posts PROCESSING
 * progress, a FAIL, or a SUCCESS that maps each resource to its saved file. The started flag is
 * true while idle: download sets it false, and each ending path or cancel sets it back. Updates
 * use postValue because they may come from the coroutine's background thread.
 */
package com.tencent.videocut.picker.utils.psg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.logger.Logger
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.VideoInfo
import app.config2.GlobalContext
import app.download.query.DownloadInfo
import com.tencent.videocut.module.psgres.data.ErrorInfo
import com.tencent.videocut.module.psgres.data.VidResResult
import com.tencent.videocut.module.psgres.data.VidResource
import download.core.DownloadInfo as DownloadResult
import com.tencent.videocut.resource.utils.TVKHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class VidResDownloader internal constructor() {
    fun download(vidResList: List<VidResource>): LiveData<VidResResult> {
        // A run in progress is cancelled first; cancel sets the flag back to true, so the
        // recursive call proceeds.
        if (!started.compareAndSet(true, false)) {
            cancel()
            return download(vidResList)
        }
        // An empty list finishes at once with SUCCESS, progress 1.0 and no results, without
        // touching TVKHelper.
        if (vidResList.isEmpty()) {
            started.set(true)
            result.postValue(VidResResult(ResultStatus.SUCCESS, 1.0f, mapOf()))
            return result
        }
        TVKHelper.init(GlobalContext.getContext())
        downloadJob = Dispatchers.Default.let { dispatcher ->
            CoroutineScope(dispatcher).launch {
                val list = ArrayList<VideoInfo>()
                try {
                    // Infos are fetched one by one; the first failure aborts the whole run before
                    // any download starts.
                    for (it in vidResList) {
                        list.add(TVKHelper.getVideoInfo(it.vid))
                    }
                } catch (e: TVKHelper.VInfoFailedException) {
                    Logger.e(TAG, e)
                    // The flag is set back before posting FAIL, so a new download can start right
                    // away.
                    started.set(true)
                    result.postValue(
                        VidResResult(
                            ResultStatus.FAIL,
                            error = ErrorInfo(ErrorType.VID_LINK, "${e.errorCode}", e.message ?: "")
                        )
                    )
                    return@launch
                }
                // currentRequest is assigned only after every info is resolved; a cancel before
                // then can stop only downloadJob.
                currentRequest = TVKHelper.downloadAll(list, object : TVKHelper.DownloadListener2 {
                    override fun onAllFinish(info: List<VideoInfo>) {
                        started.set(true)
                        result.postValue(
                            VidResResult(
                                ResultStatus.SUCCESS, 1.0f,
                                vidResList.associate {
                                    // Each requested resource must have a match in info with equal
                                    // vid; otherwise first throws
                                    // NoSuchElementException.
                                    it to info.first { item ->
                                        item.vid == it.vid
                                    }.run {
                                        // A null savePath becomes an empty path in the completed
                                        // result.
                                        DownloadResult(
                                            DownloadStatus.COMPLETE,
                                            this,
                                            savePath ?: ""
                                        )
                                    }
                                }
                            )
                        )
                    }

                    // Per-item events are ignored; only overall progress, completion and errors
                    // are reported.
                    override fun onItemStart(videoInfo: VideoInfo) {}

                    override fun onItemError(errorInfo: DownloadInfo<VideoInfo>) {}

                    override fun onItemFinish(finishInfo: DownloadInfo<VideoInfo>) {}

                    override fun onItemCancel(finishInfo: DownloadInfo<VideoInfo>) {}

                    // Progress updates carry no results or error; PsgResDownloader halves this
                    // value when merging.
                    override fun onProgress(progress: Float) {
                        result.postValue(
                            VidResResult(
                                ResultStatus.PROCESSING,
                                progress
                            )
                        )
                    }

                    // Ends the run: the flag is set back and a FAIL of type VID_DOWNLOAD carries
                    // the numeric code as text.
                    override fun onError(errorCode: Int, errorMsg: String) {
                        started.set(true)
                        result.postValue(
                            VidResResult(
                                ResultStatus.FAIL,
                                error = ErrorInfo(
                                    ErrorType.VID_DOWNLOAD, "$errorCode",
                                    errorMsg
                                )
                            )
                        )
                    }
                })
            }
        }
        return result
    }

    fun cancel() {
        // Does nothing when idle, so CANCELED is posted only for an active run.
        if (started.compareAndSet(false, true)) {
            downloadJob?.cancel()
            downloadJob = null
            currentRequest?.cancel()
            currentRequest = null
            result.postValue(
                VidResResult(
                    ResultStatus.CANCELED,
                    error = ErrorInfo(code = "user_canceled")
                )
            )
        }
    }

    /**
     * Handle from downloadAll, kept so cancel can stop the transfer.
     */
    private var currentRequest: TVKHelper.DownloadAllTask? = null
    private var downloadJob: Job? = null
    /**
     * One instance is returned by every download call, so observers of an earlier run also see
     * later runs.
     */
    private val result by lazy {
        MutableLiveData<VidResResult>()
    }
    private val started: AtomicBoolean = AtomicBoolean(true)

    private companion object {
        private const val TAG = "VidResDownloader"
    }
}
