/*
 * Downloads a batch of picked media while a loading dialog shows progress, then reports the
 * outcome through a Listener. startDownload drives the flow on an IO coroutine: processMaterials
 * fetches the images (type 1) first, and the flow ends there when every item is an image.
 * Otherwise changeUrlIfNeed resolves video urls, the dialog is shown, and TVKHelper.downloadAll
 * fetches the videos (type 0) while feeding progress and per-item report events. When all videos
 * finish, mergeMaterials writes sizes, durations and local paths back into either the view model's
 * selection or a copy of the input. downloadTask, the pending materials list and the lazily
 * created loadingDialog are shared between the IO work and the Main-dispatcher UI helpers.
 */
package com.tencent.videocut.picker.utils

import android.content.Context
import app.thread.MainThreadDispatcher
import app.download.query.DownloadInfo
import app.download.report.VideoReporter
import app.image.ImageLoader2
import app.res4.MediaData
import app.base.core.picker.R
import app.report4.VideoBusinessModel
import app.report4.toVideoModel
import app.business.report.VidExchangeReporter
import app.res4.toDownloadPath
import app.base.core.utils.resource.getStringOrNull
import video.report.api.ClickTracker
import app.ui.dialog.LoadingDialog2
import app.ui.ToastUtils
import com.tencent.logger.Logger
import com.tencent.videocut.entity.VideoInfo
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import com.tencent.videocut.resource.utils.TVKHelper
import com.tencent.videocut.utils.BitmapUtil
import com.tencent.videocut.utils.VideoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A null context means no dialog is ever created and processMaterials downloads no images.
 */
class MaterialDownloadHolder(val context: Context?) {

    companion object {

        private const val TAG = "MaterialDownloadHolder"

    }

    /**
     * Assigned when the video download starts. The cancel button cancels this task and sets it to
     * null.
     */
    private var downloadTask: TVKHelper.DownloadAllTask? = null

    /**
     * onPrepareFailed comes from changeUrlIfNeed when a vid cannot be resolved, onError from the
     * download task, and onCancel from the dialog's cancel button. onComplete comes from
     * processMaterials when every item is an image, or from onAllFinish otherwise.
     */
    interface Listener {
        fun onPrepareFailed()
        fun onError()
        fun onCancel()
        fun onComplete(materials: List<MediaData>)
    }

    /**
     * Holds the images that processMaterials has not yet finished. The cancel button clears it, so
     * later removals fail and progress updates stop.
     */
    private val materials: MutableList<MediaData> = mutableListOf()

    var listener: Listener? = null

    /**
     * Get or create the loading dialog.
     * Creates a new dialog if it doesn't exist; otherwise, returns the existing one.
     */
    private fun getLoadingDialog(): LoadingDialog2? {
        // The dialog is cached after its first creation, so the cancel listener and the initial
        // description are set only once. Without a context this returns null, which is why every
        // caller uses a safe call.
        val loadingDialog = this.loadingDialog ?: LoadingDialog2(context ?: return null, R.layout.dialog_tx_video_loading_progress).apply {
            this.createDialog()
            // Set cancel button click listener
            setCancelClickListener { view ->
                downloadTask?.let {
                    // Cancelling also empties the pending images, so processMaterials stops
                    // reporting progress for the images that are still running.
                    it.cancel()
                    materials.clear()
                    getLoadingDialog()?.dismiss()
                }
                // These steps run even when no task exists, so cancel always hides the dialog and
                // notifies onCancel.
                downloadTask = null
                dismiss()
                this@MaterialDownloadHolder.listener?.onCancel()
                ClickTracker.getInstance().track(view)
            }
            // Set dialog title/description text
            setDescription(this@MaterialDownloadHolder.context?.getString(R.string.material_downloading) ?: "")
        }
        this.loadingDialog = loadingDialog
        return loadingDialog
    }

    private var loadingDialog: LoadingDialog2? = null

    /**
     * Notify download start.
     * Resets and shows the loading dialog.
     */
    private fun onDownLoadStart() {
        // Each UI helper launches a new coroutine on Dispatchers.Main, so calls from the IO
        // coroutine or from download callbacks reach the dialog on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // The dialog instance is reused across downloads, so its text and progress are reset
            // before it is shown again.
            getLoadingDialog()?.setDescription(context?.getStringOrNull(R.string.material_downloading) ?: "")
            getLoadingDialog()?.setProgress(0f)
            getLoadingDialog()?.show()
        }
    }

    /**
     * Notify download complete.
     * Dismisses the loading dialog.
     */
    private fun onDownloadComplete() {
        CoroutineScope(Dispatchers.Main).launch {
            getLoadingDialog()?.dismiss()
        }
    }

    /**
     * Notify download error.
     * Dismisses the loading dialog and shows an error toast.
     */
    private fun onDownloadError() {
        CoroutineScope(Dispatchers.Main).launch {
            getLoadingDialog()?.dismiss()
            ToastUtils.showToast(context, context?.getStringOrNull(R.string.material_download_error) ?: "")
        }
    }

    /**
     * Update UI on progress.
     * Updates the progress in the loading dialog.
     *
     * @param progress The progress value ranging from 0.0 to 1.0
     */
    private fun updateUiOnProgress(progress: Float) {
        CoroutineScope(Dispatchers.Main).launch {
            // The dialog takes a percentage, so a fraction of 0.5 becomes 50.
            getLoadingDialog()?.setProgress(progress * 100)
        }
    }

    /**
     * Downloads each image to its path, reads its size from the saved file, and returns copies
     * with width, height and compressPath filled in. The dialog is created but not shown yet,
     * because onDownLoadStart runs only later in startDownload.
     */
    private fun processMaterials(imageMaterials: List<MediaData>, totalMaterials: Int): List<MediaData> {
        materials.clear()
        materials.addAll(imageMaterials)
        val list = mutableListOf<MediaData>()
        // baseProgress is the images' share of the whole batch. For 2 images out of 4 items it is
        // 0.5, so the bar moves to 25 and then 50 as each image finishes.
        val baseProgress =  imageMaterials.size.toFloat() / totalMaterials
        imageMaterials.forEachIndexed { index, data ->
            context?.let { ctx ->
                val imagePath = data.url.toDownloadPath(ctx)
                ImageLoader2.downloadFile(ctx, data.url, imagePath)
                val (width, height) = BitmapUtil.getImageSize(imagePath)
                val resultData = data.copy(
                    width = width,
                    height = height,
                    compressPath = imagePath
                )
                list.add(resultData)

                // remove returns true only while the image is still pending. After a cancel has
                // cleared the list it returns false, and no progress is posted.
                materials.remove(data).takeIf { it }?.apply {
                    updateUiOnProgress((index + 1) * baseProgress / imageMaterials.size)
                }
            }
        }

        // Completion is reported here only for an all-image batch. An empty batch also counts (0
        // == 0), so onComplete gets an empty list and no images are processed.
        if (imageMaterials.size == totalMaterials) {
            this.listener?.onComplete(list)
            onDownloadComplete()
        }

        return list
    }

    /**
     * Items whose type is neither 0 nor 1 count toward the total but go into neither download
     * list.
     */
    fun startDownload(mediaDataList: List<MediaData>, mediaSelectViewModel: MediaSelectViewModel? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            // Image materials (type 1) are downloaded directly
            val imageMaterials = mediaDataList.filter {
                it.type == 1
            }
            val processMedia = this@MaterialDownloadHolder.processMaterials(imageMaterials, mediaDataList.size)
            // Stops here when processMaterials has already reported completion.
            if (imageMaterials.size == mediaDataList.size) return@launch

            // Video materials (type 0) are downloaded through TVKHelper
            val downloadData = mediaDataList.filter {
                // materialId becomes the vid, which is how later callbacks map a VideoInfo back to
                // its MediaData.
                it.type == 0
            }.map { VideoInfo(it.materialId, it.url) }.toMutableList()

            // Step 1: Resolve urls of videos that have none
            changeUrlIfNeed(downloadData)
            // A url that could not be resolved was already reported through onPrepareFailed; the
            // error toast is still shown, but no download is started.
            if (downloadData.any { it.url.isEmpty() && it.vid != null }) {
                // An entry with an empty url but no vid passes this check and is handed to the
                // download as it is.
                onDownloadError()
                return@launch
            }

            // Step 2: Show the loading dialog
            onDownLoadStart()
            // Step 3: Perform download
            downloadTask = TVKHelper.downloadAll(downloadData, object : TVKHelper.DownloadListener2 {
                override fun onProgress(progress: Float) {
                    Logger.d(TAG, "onProgress progress : $progress")
                    // Maps video progress onto the remainder left after the images. With 1 image
                    // and 3 videos, video progress 0.5 gives 0.5 * 3 / 4 + 1 / 4 = 0.625, which
                    // the dialog shows as 62.5.
                    val p = progress * downloadData.size / mediaDataList.size +
                            imageMaterials.size.toFloat() / mediaDataList.size
                    updateUiOnProgress(p)
                }

                // The per-item cancel, finish and error callbacks post their reporting to the main
                // thread. Each one builds a report model from the item's VideoInfo, its material
                // type and its saved file path.
                override fun onItemCancel(downloadInfo: DownloadInfo<VideoInfo>) {
                    MainThreadDispatcher.postToMainThread {
                        val videoInfo = downloadInfo.data
                        val costMs = downloadInfo.costTimeMs
                        VideoReporter.reportDownloadBegin(
                            costTime = costMs,
                            videoInfo.toVideoModel(
                                getReportMaterialType(mediaDataList, videoInfo.vid),
                                downloadInfo.filePath
                            )
                        )
                    }
                }

                override fun onItemFinish(downloadInfo: DownloadInfo<VideoInfo>) {
                    MainThreadDispatcher.postToMainThread {
                        val videoInfo = downloadInfo.data
                        val costMs = downloadInfo.costTimeMs
                        VideoReporter.reportFinish(
                            costTime = costMs,
                            videoInfo.toVideoModel(
                                getReportMaterialType(mediaDataList, videoInfo.vid),
                                downloadInfo.filePath
                            )
                        )
                    }
                }

                // The listener is notified before the error toast is queued on the main thread.
                override fun onError(code: Int, errorMsg: String) {
                    Logger.e(TAG, "onError $code , $errorMsg")
                    this@MaterialDownloadHolder.listener?.onError()
                    onDownloadError()
                }

                override fun onAllFinish(info: List<VideoInfo>) {
                     Logger.i(TAG, "downloadMaterialIfNeed onComplete $info ， ${info.first().savePath}")
                    // Complete download callback
                    this@MaterialDownloadHolder.listener?.onComplete(mergeMaterials(mediaDataList, processMedia, mediaSelectViewModel, info))
                    onDownloadComplete()
                }

                override fun onItemStart(videoInfo: VideoInfo) {
                    // Report download start event
                    val vId = videoInfo.vid
                    // Unlike the other per-item callbacks, this one reports directly on the
                    // callback's thread, and a null vid is sent as an empty string.
                    VideoReporter.reportStart(
                        VideoBusinessModel(
                            materialType = getReportMaterialType(mediaDataList, videoInfo.vid),
                            vid = vId ?: "",
                            videoUrl = videoInfo.url)
                    )
                }

                override fun onItemError(downloadInfo: DownloadInfo<VideoInfo>) {
                    MainThreadDispatcher.postToMainThread {
                        val videoInfo = downloadInfo.data
                        val costMs = downloadInfo.costTimeMs
                        val errorCode = downloadInfo.errorCode
                        // The item's error code is reported together with the time spent on it.
                        VideoReporter.reportProgress(
                            costTime = costMs,
                            progress = errorCode,
                            videoInfo.toVideoModel(
                                getReportMaterialType(mediaDataList, videoInfo.vid),
                                downloadInfo.filePath
                            )
                        )
                    }
                }

            })
        }
    }

    /**
     * Retrieve the material type based on the vid for reporting.
     *
     * @param materials The list of MediaData.
     * @param vid The video ID (vid).
     * @return The material type, or -1 if validation fails.
     */
    private fun getReportMaterialType(materials: List<MediaData>, vid: String?): Int {
        // Validate if vid is empty or blank
        if (vid.isNullOrBlank()) {
            Logger.e(TAG, "[getReportMaterialType] vid is null or blank!")
            // Both a blank vid and a missing match give -1. With duplicate materialIds, the first
            // match decides the type.
            return -1
        }

        // Find the MediaData with vid matching materialId
        val matchedMaterial = materials.firstOrNull { it.materialId == vid }

        // If not found or materialType is null, return -1
        return matchedMaterial?.materialType?.value ?: -1
    }

    /**
     * Each entry with an empty url and a non-null vid is replaced by TVKHelper.getVideoInfo, and
     * the resolution time is reported. The first failure is reported, notifies onPrepareFailed,
     * and is rethrown to stop the loop. The outer catch only logs it, so later entries keep their
     * empty urls for the caller's check.
     */
    suspend fun changeUrlIfNeed(data: MutableList<VideoInfo>) {
        try {
            data.forEach {
                if (it.url.isEmpty() == true) {
                    // Report event to start exchange vid
                    it.vid?.apply {
                        // indexOf finds the first entry equal to this one. Setting an element by
                        // index does not change the list size, so the forEach keeps iterating.
                        val index = data.indexOf(it)
                        // Report start event
                        VidExchangeReporter.reportStart(this)
                        val startTime = System.currentTimeMillis()
                        try {
                            data[index] = TVKHelper.getVideoInfo(this)

                            // Report successful cost time
                            val dent = System.currentTimeMillis() - startTime
                            VidExchangeReporter.reportStage1(dent, this)
                        } catch (e: TVKHelper.VInfoFailedException) {

                            // Report failure with error type VInfoFailedException
                            val dent = System.currentTimeMillis() - startTime
                            VidExchangeReporter.reportStage2Detail(
                                cost = dent,
                                vid = e.vid,
                                dataGroup = e.errorType,
                                dataDetail = e.errorCode
                            )

                            this@MaterialDownloadHolder.listener?.onPrepareFailed()
                            // Rethrowing ends the loop at the first unresolved vid, and the outer
                            // catch receives it.
                            throw e
                        }
                    }
                }
            }
        } catch (e: TVKHelper.VInfoFailedException) {
            Logger.e(TAG, "downloadMaterialIfNeed error")
        }
    }

    /**
     * Updates either the view model's selected items or a copy of the originals. Images are
     * matched by uuid and written back at the original item's position. Videos are matched by
     * materialId, and their size and duration are read from the downloaded file.
     */
    private fun mergeMaterials(
        originalMaterials: List<MediaData>,
        downloadMaterials: List<MediaData>,
        mediaModel: MediaSelectViewModel?,
        video: List<VideoInfo>
    ): List<MediaData> {
        val targetData = mediaModel?.let {
            mutableListOf<MediaData>().apply {
                addAll(it.selectedList.map { it.data })
            }
        } ?: originalMaterials.toMutableList()

        // Process each original MediaData
        for (data in originalMaterials) {
            // Check type: 1 is an image, every other type is handled as a video
            when (data.type) {
                1 -> {
                    // Find the matched MediaData based on uuid in downloadMaterials
                    val matchedDownloadData = downloadMaterials.find { it.uuid == data.uuid }

                    if (matchedDownloadData != null) {
                        // Update width, height, and compressPath
                        val updatedMediaData = data.copy(
                            width = matchedDownloadData.width,
                            height = matchedDownloadData.height,
                            compressPath = matchedDownloadData.compressPath
                        )

                        val selectedIndex = targetData.indexOf(data)
                        targetData[selectedIndex] = updatedMediaData
                    }
                }
                else -> {
                    // A video is matched by vid against materialId. Without a saved path it is skipped
                    // and its entry stays unchanged.
                    val matchedInfo = video.find { it.vid == data.materialId }
                    val path = matchedInfo?.savePath ?: continue
                    val (width, height, duration) = VideoUtils.getVideoSizeAndDuration(path)
                    // Only the first target entry with this materialId is updated.
                    val matchedSelectedData = targetData.find { it.materialId == data.materialId }

                    if (matchedSelectedData != null) {
                        val updatedMediaData = matchedSelectedData.copy(
                            width = width,
                            height = height,
                            duration = duration,
                            compressPath = path
                        )

                        val selectedIndex = targetData.indexOf(matchedSelectedData)
                        targetData[selectedIndex] = updatedMediaData
                    }
                }
            }
        }

        return targetData
    }

}
