/*
 * Downloads a list of videos offline through the thumbplayer download proxy and reports per-item
 * and overall results to a TVKHelper.DownloadListener. run starts one proxy task for each video
 * not yet on disk and keeps each play id in taskIds at the video's list index. Videos already
 * downloaded are reported finished to the MultiDownloadListener at once. Proxy callbacks are
 * posted through ThreadUtils, where they reset that index's slot and forward success, failure or
 * progress. When the MultiDownloadListener calls its completion lambda, an IO coroutine fills each
 * video's save path and start time before onAllFinish.
 */
package com.tencent.videocut.resource.utils

import app.config2.GlobalContext
import app.download.query.DownloadInfo as DownloadResult
import com.tencent.videocut.utils.thread.ThreadUtils
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.thumbplayer.core.downloadproxy.api.ITPDownloadProxy
import com.tencent.thumbplayer.core.downloadproxy.api.ITPOfflineDownloadListener
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadParam
import com.tencent.videocut.entity.VideoInfo
import com.tencent.videocut.resource.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * 离线下载列表中的所有视频
 */
internal class OfflineDownloadAllTask(private val downloadProxy: ITPDownloadProxy?) : TVKHelper.DownloadTask {
    companion object {
        private const val TAG = "OfflineDownloadAllTaskNew"
    }

    /**
     * Overwritten each time a download starts, so every duration in a result is measured from the
     * most recently started video, not from that result's own video.
     */
    private var startTime = 0L
    private var finished = false
    /**
     * The most recently started video. cancel reports onCancel only while this is non-null, and
     * finish and error callbacks clear it.
     */
    private var currentVideoInfo: VideoInfo? = null
    private var listener: TVKHelper.DownloadListener? = null
    /**
     * One slot per list index; -1 means no running proxy task for that video (skipped, finished,
     * failed or never started).
     */
    private var taskIds: Array<Int> = arrayOf()
    /**
     * Lazy, so the database is opened only when first queried inside the IO coroutine.
     */
    private val tvkUrlDao by lazy {
        AppDatabase.getInstance(GlobalContext.get()).tvkUrlDao()
    }

    /**
     * Stops every slot that still holds a play id, then reports one cancel for the last started
     * video. The slots themselves are not reset here.
     */
    override fun cancel() {
        for (id in taskIds) {
            if (id != -1) {
                stopOfflineDownload(id)
            }
        }
        val videoInfo = currentVideoInfo ?: return
        listener?.onCancel(DownloadResult(videoInfo, System.currentTimeMillis() - startTime))
    }


    /**
     * Starts downloads one after another without waiting for any of them to end, and returns at
     * the first video whose download cannot be started.
     */
    suspend fun run(videoInfoList: List<VideoInfo>, listener: TVKHelper.DownloadListener?) {
        this.listener = listener

        val multiListener = TVKHelper.MultiDownloadListener(videoInfoList.size, { progress ->
            this.listener?.onProgress(progress)
        }, {
            // Runs on Dispatchers.IO because each video needs a database query.
            GlobalScope.launch(Dispatchers.IO) {
                videoInfoList.forEach { videoInfo: VideoInfo ->
                    videoInfo.savePath = TVKHelper.getSavePath(videoInfo)
                    val dbData = tvkUrlDao.queryByUrl(videoInfo.url)
                    // Uses the stored start time first, then the lower bound of timeRange, then 0.
                    // For example, with no stored row and a timeRange lower bound of 1500,
                    // startTimeMs becomes 1500.
                    videoInfo.startTimeMs = dbData?.startTimeMs
                            ?: videoInfo.timeRange?.lower
                            ?: 0L
                }

                this@OfflineDownloadAllTask.listener?.onAllFinish(videoInfoList)
            }
        })
        // Every slot starts at -1, so cancel skips videos that were never started.
        taskIds = Array(videoInfoList.size) { -1 }
        videoInfoList.forEachIndexed { index, vidInfo ->
            val downloadParam = buildDownloadParam(vidInfo)
            val downloadRequest = TVKHelper.OfflineDownloadRequest(vidInfo.url)
            // Already downloaded videos start no task and count as finished right away.
            if (TVKHelper.isDownloaded(vidInfo)) {
                multiListener.onItemFinish(index)
            } else {
                startTime = System.currentTimeMillis()
                currentVideoInfo = vidInfo
                listener?.onStart(vidInfo)
                val offlineDownloadListener = createListener(index, vidInfo, multiListener)
                downloadRequest.playId = startOfflineDownload(vidInfo.fileId, downloadParam, offlineDownloadListener)
                // Becomes an empty string when there is no proxy.
                val newPlayUrl = downloadProxy?.getPlayUrl(downloadRequest.playId, 1) ?: ""
                downloadRequest.playUrl = newPlayUrl
                taskIds[index] = downloadRequest.playId
                // -1 means the start failed, which includes a null proxy. The error goes through
                // the normal listener path. The return leaves the later videos unstarted, with
                // their slots still at -1.
                if (-1 == downloadRequest.playId) {
                    offlineDownloadListener.onDownloadError(-1, -1, "get playId failed with vidInfo=$vidInfo")
                    return
                }
            }
        }
    }

    /**
     * downloadProxy is a constructor val, so when it is null this still returns -1, even after
     * initDownloadProxy runs.
     */
    private fun startOfflineDownload(fileId: String, downloadParam: TPDownloadParam, offlineDownloadListener: ITPOfflineDownloadListener): Int {
        if (downloadProxy == null) {
            Router.getAppContext()?.let { TVKHelper.initDownloadProxy(it) }
        }
        Logger.d(TAG, "startOfflineDownload: " + downloadParam.getVid())
        return downloadProxy?.startOfflineDownload(fileId, downloadParam, offlineDownloadListener) ?: -1
    }

    private fun stopOfflineDownload(downloadHandle: Int) {
        Logger.d(TAG, "stopOfflineDownload: $downloadHandle")
        downloadProxy?.stopOfflineDownload(downloadHandle)
    }

    /**
     * The file is saved as <downloadDir>/<fileId>.mp4, so a fileId of abc gives abc.mp4. The
     * primary url is listed first, followed by the backup urls in their order.
     */
    private fun buildDownloadParam(vidInfo: VideoInfo): TPDownloadParam {
        val playPath = File(TVKHelper.getDownloadDir(), "${vidInfo.fileId}.mp4").absolutePath
        val options = HashMap<String, Any>()
        options["dl_param_quic_enable_mode"] = 1
        options["dl_param_is_enable_quic_plaintext"] = true
        options["dl_param_quic_congestion_type"] = 2
        options["dl_param_is_enable_quic_connection_migration"] = true
        options["dl_param_save_path"] = playPath
        val urls = ArrayList<String>().apply {
            add(vidInfo.url)
            addAll(vidInfo.bakUrls)
        }
        return TPDownloadParam(urls, 0, options)
    }

    private fun createListener(index: Int, vidInfo: VideoInfo, multiListener: TVKHelper.MultiDownloadListener): ITPOfflineDownloadListener {
        return OfflineDownloadListener(vidInfo, multiListener, index)
    }

    /**
     * 下载回调切换到 ThreadUtils 执行后再更新任务状态
     */
    private inner class OfflineDownloadListener(private val videoInfo: VideoInfo, private val multiListener: TVKHelper.MultiDownloadListener, private val index: Int) : ITPOfflineDownloadListener {

        /**
         * The proxy calls these methods on its own threads. Progress, error and finish are posted
         * so that the shared fields are updated on the ThreadUtils thread.
         */
        override fun onDownloadProgressUpdate(playableDurationMS: Int, downloadSpeedKBs: Int, currentDownloadSizeByte: Long, totalFileSizeByte: Long, exInfo: String?) {
            ThreadUtils.post(DownloadProgressRunnable(playableDurationMS, downloadSpeedKBs, currentDownloadSizeByte, totalFileSizeByte, exInfo))
        }

        override fun onDownloadStatusUpdate(status: Int) {
            Logger.i(TAG, "onDownloadStatusUpdate() called: p0: $status, videoInfo = ${videoInfo.toString()}")
        }

        override fun onDownloadCdnUrlUpdate(url: String?) {
            // do nothing
        }

        override fun onDownloadCdnUrlInfoUpdate(url: String?, cdnIp: String?, userIp: String?, extra: String?) {
            // do nothing
        }

        override fun onDownloadProtocolUpdate(protocol: String?, protocolVersion: String?) {
            // do nothing
        }

        /**
         * Also called directly from run when a play id cannot be obtained.
         */
        override fun onDownloadError(moduleId: Int, errorCode: Int, extInfo: String?) {
            ThreadUtils.post(DownloadErrorRunnable(moduleId, errorCode, extInfo))
        }

        override fun onDownloadCdnUrlExpired(urls: MutableMap<String, String>?) {
            // do nothing
        }


        override fun onDownloadFinish() {
            ThreadUtils.post(DownloadFinishRunnable())
        }

        private inner class DownloadErrorRunnable(private val moduleId: Int, private val errorCode: Int, private val extInfo: String?) : Runnable {

            /**
             * Resets the slot so cancel will not stop this video. It reports onFailed and then
             * onError, but does not report the video to multiListener.
             */
            override fun run() {
                currentVideoInfo = null
                taskIds[index] = -1
                Logger.i(TAG, "onDownloadError() " +
                    "called: moduleID = $moduleId, videoInfo = ${videoInfo.toString()}, errorCode = $errorCode, extInfo = $extInfo")
                listener?.onFailed(DownloadResult(videoInfo, System.currentTimeMillis() - startTime, errorCode = errorCode, errorMsg = extInfo ?: ""))
                listener?.onError(errorCode, extInfo ?: "")
                finished = true
            }
        }

        private inner class DownloadFinishRunnable : Runnable {
            override fun run() {
                currentVideoInfo = null
                Logger.d(TAG, "onDownloadFinish() called")
                taskIds[index] = -1
                // The result carries the save path given by TVKHelper for this video.
                listener?.onSuccess(DownloadResult(videoInfo, System.currentTimeMillis() - startTime, TVKHelper.getSavePath(videoInfo)))
                // Lets the aggregate listener count this index as done, which in turn may trigger
                // the completion lambda set up in run.
                multiListener.onItemFinish(index)
            }
        }

        private inner class DownloadProgressRunnable(
            private val playableDurationMS: Int,
            private val downloadSpeedKBs: Int,
            private val currentDownloadSizeByte: Long,
            private val totalFileSizeByte: Long,
            private val exInfo: String?
        ) : Runnable {

            override fun run() {
                Logger.v(TAG,
                    "onDownloadProgressUpdate()" +
                        " called with: ${videoInfo.toString()}" + " , playableDurationMS = $playableDurationMS, " +
                        "downloadSpeedKBs = $downloadSpeedKBs, currentDownloadSizeByte = $currentDownloadSizeByte, " +
                        "totalFileSizeByte = $totalFileSizeByte, exInfo = $exInfo")
                // An unknown total size would make the division meaningless, so the update is
                // dropped.
                if (totalFileSizeByte == 0L) {
                    return
                }
                // A fraction from 0 to 1. For example, 25,000,000 of 100,000,000 bytes gives 0.25.
                val progress = currentDownloadSizeByte.toFloat() / totalFileSizeByte.toFloat()
                multiListener.onItemProgress(index, progress)
            }
        }
    }
}
