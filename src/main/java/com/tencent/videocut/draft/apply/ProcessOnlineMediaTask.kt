/*
 * Picks the media model's online resources whose path and orgPath differ, turns each into a
 * MediaData item and hands the batch to MediaDownloadService on an IO coroutine. run() stays
 * suspended until a service callback resumes it. Success returns the same mediaModel, while cancel
 * or failure returns null. Service progress in 0–1 is posted as 0–100. When nothing needs
 * processing, run posts 100 and returns the model at once without touching the service. onStart
 * cancels service work keyed by the shared TAG string.
 */
package com.tencent.videocut.draft.apply

import app.config2.AppConfigStore
import app.draft.media.ScaledProgressTask
import app.res4.MediaData
import app.res4.MediaDownloadService
import g.i.y.config.VideoConfig
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.data.exts.getOnlineMediaRes
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.utils.BitmapUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ProcessOnlineMediaTask constructor(
    private val coroutineScope: CoroutineScope,
    private val mediaModel: MediaModel,
    weight: Float
) : ScaledProgressTask<MediaModel?>(weight) {

    companion object {
        private const val TAG = "ProcessOnlineMediaTask"
    }

    /**
     * Built once per task and passed unchanged to processMedia, with maxGop set from
     * AppConfigStore.maxDuration.
     */
    private val mediaConfig = VideoConfig(maxGop = AppConfigStore.maxDuration)

    // Only resources whose processed path differs from the original need processing
    private val processItems: List<MediaData> = mediaModel.getOnlineMediaRes()
        .filter { !it.orgRes?.path.isNullOrEmpty() && it.orgRes?.path != it.orgRes?.orgPath }
        .map { it.toProcessItem() }
        .toList()

    /**
     * Lazy, so the router lookup happens only when onStart or a non-empty run first uses it.
     */
    private val processService by lazy {
        Router.getService(MediaDownloadService::class.java)
    }

    override suspend fun run(): MediaModel? {
        if (processItems.isEmpty()) {
            Logger.INSTANCE.i(TAG, "do not need media process")
            postProgress(0, 100f)
            return mediaModel
        }

        // onProgress never resumes the continuation; only onCancel, onSuccess or onFailure end the
        // suspension.
        return suspendCancellableCoroutine { continuation ->
            coroutineScope.launch(Dispatchers.IO) {
                Logger.INSTANCE.i(TAG, "start compress media:$processItems")
                processService.processMedia(TAG, processItems, mediaConfig, object : MediaDownloadService.DownloadCallback {
                    override fun onProgress(progress: Float) {
                        postProgress(0, progress * 100f)
                    }

                    override fun onCancel() {
                        Logger.INSTANCE.e(TAG, "inner cancel export video")
                        continuation.resume(null)
                    }

                    // The model is returned as it was, and the data list from the service is not
                    // read here.
                    override fun onSuccess(data: List<MediaData>) {
                        Logger.INSTANCE.i(TAG, "finish media process task")
                        postProgress(0, 100f)
                        continuation.resume(mediaModel)
                    }

                    override fun onFailure(errorCode: Int?, errorMessage: String?) {
                        Logger.INSTANCE.e(TAG, "media process, errorCode:$errorCode, errorMessage:$errorMessage")
                        continuation.resume(null)
                    }

                })
            }
        }

    }

    /**
     * The type code is 1 for images and 0 for every other type. Sizes are truncated by toInt, so
     * 1280.9 becomes 1280. A missing orgRes or orgPath gives an empty mediaPath.
     */
    private fun ResourceModel.toProcessItem(): MediaData {
        val size: SizeF = getMediaSize(this)
        return MediaData(
            type = if (type == MediaType.IMAGE) 1 else 0,
            width = size.width.toInt(),
            height = size.height.toInt(),
            mediaPath = orgRes?.orgPath ?: "",
        )
    }

    /**
     * Every instance passes the same TAG to processMedia, so this cancels work under that key
     * whichever instance started it.
     */
    override fun onStart() {
        processService.cancelDownload(TAG)
    }

    /**
     * Videos use their stored size, or 0×0 when it is null. Other types read dimensions from the
     * file at orgPath.
     */
    private fun getMediaSize(model: ResourceModel): SizeF {
        return if (model.type == MediaType.VIDEO) {
            model.size ?: SizeF(0f, 0f)
        } else {
            val size = BitmapUtil.getImageSize(model.orgRes?.orgPath ?: "")
            SizeF(size.first.toFloat(), size.second.toFloat())
        }
    }
}
