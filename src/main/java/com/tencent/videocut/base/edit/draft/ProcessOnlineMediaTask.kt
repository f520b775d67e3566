/*
 * Sends a draft's online resources whose processed path differs from their original path to the
 * routed download service, then hands back the same media model once the service reports success.
 * The item list is built once at construction. run either returns at once when the list is empty,
 * or suspends until a service callback resumes it, reporting progress through postProgress along
 * the way.
 */
package com.tencent.videocut.base.edit.draft

import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.data.exts.getOnlineMediaRes as collectResources
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.utils.BitmapUtil
import app.draft.media.ScaledProgressTask as BaseMediaTask
import g.i.y.config.VideoConfig as MediaProcessConfig
import app.res4.MediaData as MediaItem
import app.res4.MediaDownloadService as MediaService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 处理路径与原始路径不同的媒体资源
 */
internal class ProcessOnlineMediaTask(
    private val coroutineScope: CoroutineScope,
    private val mediaModel: MediaModel,
    progress: Float
) : BaseMediaTask<MediaModel>(progress) {

    private val config = MediaProcessConfig()

    /**
     * Built once when the task is created; each kept resource becomes one item that points at its
     * original path.
     */
    private val mediaItems = mediaModel.collectResources()
        // 只处理路径非空且与原始路径不同的资源
        .filter { it.orgRes?.path?.isNotEmpty() == true && it.orgRes?.path != it.orgRes?.orgPath }
        .map { it.createMediaItem() }
        .toMutableList()

    /**
     * Resolved on first use, by run or onStart.
     */
    private val processService by lazy { Router.getService(MediaService::class.java) }


    override suspend fun run(): MediaModel? {
        if (mediaItems.isEmpty()) {
            Logger.info(ProcessOnlineMediaTask.TAG, "do not need media process")
            // Reports 100 so progress still completes when nothing is downloaded.
            postProgress(0, 100f)
            return mediaModel
        }
        // Suspends the caller until a callback resumes it: success yields the model, while failure
        // or cancel yields null.
        return suspendCoroutine { continuation ->
            coroutineScope.launch(Dispatchers.Main) {
                Logger.info(TAG, "start compress media:$mediaItems")
                processService.download(TAG, mediaItems, config, object : MediaService.DownloadCallback {
                    // The returned list is not read; the original mediaModel is handed back.
                    override fun onSuccess(data: List<MediaItem>) {
                        Logger.info(TAG, "finish media process task")
                        postProgress(0, 100f)
                        continuation.resume(mediaModel)
                    }

                    override fun onProgress(progress: Float) {
                        // Service progress is a fraction, so 0.5 is posted as 50.
                        postProgress(0, progress * 100f)
                    }

                    override fun onFailure(errorCode: Int?, errorMessage: String?) {
                        Logger.error(TAG, "media process, errorCode:$errorCode, errorMessage:$errorMessage")
                        continuation.resume(null)
                    }

                    override fun onCancel() {
                        Logger.error(TAG, "inner cancel export video")
                        continuation.resume(null)
                    }
                })
            }
        }
    }


    private fun ResourceModel.createMediaItem(): MediaItem {
        val size = this.getMediaSize()
        return MediaItem(
            type = if (this.type == MediaType.IMAGE) {
                1
            } else {
                0
            },
            mediaPath = this.orgRes?.orgPath ?: "",
            width = size.width.toInt(),
            height = size.height.toInt()
        )
    }

    override fun onStart() {
        // Cancels any download the service holds under this task's tag.
        processService.cancelDownload(TAG)
    }

    private fun ResourceModel.getMediaSize(): SizeF {
        // Videos use their stored size, or 0×0 when none is set; other types read the dimensions
        // of the image file at orgPath.
        if (this.type == MediaType.VIDEO) {
            return this.size ?: SizeF(0f, 0f)
        }

        val inputPath = this.orgRes?.orgPath ?: ""
        val (width, height) = BitmapUtil.getImageSize(inputPath)
        return SizeF(width.toFloat(), height.toFloat())
    }

    companion object {
        private const val TAG = "ProcessOnlineMediaTask"
    }
}
