/*
 * Downloads the online media that a MediaModel references but that is not yet on disk, and reports
 * progress through the ScaledProgressTask base. The init block works out which resources are
 * missing. When none are, run returns the model right away; otherwise it suspends until a
 * TVKHelper batch download ends. Image urls also go to ImageLoader2 for caching. Each item's
 * start, cancel, error and finish events go to VideoReporter, tagged with a material type looked
 * up by id. A null result means url resolution or the download failed.
 */
package com.tencent.videocut.base.edit.draft

import android.content.Context
import app.download.query.DownloadInfo
import app.download.report.VideoReporter
import app.draft.media.ScaledProgressTask
import app.image.ImageLoader2
import app.report4.VideoBusinessModel
import app.report4.toVideoModel
import app.res4.toDownloadPath
import app.res4.toMaterialType
import com.tencent.logger.Logger
import com.tencent.videocut.data.exts.getOnlineMediaRes
import com.tencent.videocut.entity.VideoInfo
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.picker.MaterialType
import com.tencent.videocut.resource.utils.TVKHelper
import com.tencent.videocut.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DownloadOnlineMediaTask(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val mediaModel: MediaModel,
    scale: Float
): ScaledProgressTask<MediaModel>(scale) {
    /**
     * Built once in init; path falls back to an empty string when a resource has no orgRes.
     */
    private val materials: List<MaterialModel>
    /**
     * Stays null until downloadMaterial's IO coroutine starts a batch, so onStart has nothing to
     * cancel before the first download.
     */
    private var downloadTask: TVKHelper.DownloadAllTask? = null

    init {
        TVKHelper.init(context)
        // Only resources whose original file is not on disk need downloading
        this.materials = mediaModel.getOnlineMediaRes().filter { !FileUtils.exists(it.orgRes?.orgPath) }
            .map { MaterialModel(it.materialId, it.packageUrl, it.orgRes?.orgPath ?: "", it.materialType?.toMaterialType(), it.type) }
            .toList()
    }

    /**
     * Returns the same mediaModel instance on success; this task never edits it.
     */
    override suspend fun run(): MediaModel? {
        return if (!hasMaterials()) {
            Logger.info(TAG, "do not need download online media, just skip")
            postProgress(1, 100f)
            mediaModel
        } else {
            downloadMaterial()
        }
    }

    override fun onStart() {
        downloadTask?.cancel()
    }

    fun hasMaterials() = materials.isNotEmpty()

    /**
     * The continuation is resumed by exactly one of three paths: the url-resolution catch,
     * onAllFinish or onError.
     */
    private suspend fun downloadMaterial() = suspendCancellableCoroutine<MediaModel?> { cont ->
        postProgress(0, 0f)
        // Only IMAGE materials are cached here, and cacheMaterials drops blank urls, but the same
        // images still go through the TVKHelper batch below.
        cacheMaterials(materials.filter { it.mediaType == MediaType.IMAGE }.map { it.url })
        coroutineScope.launch(Dispatchers.IO) {
            val videoInfos = mutableListOf<VideoInfo>()
            try {
                // An empty url means the media must be resolved from its id. For example, a
                // material with id "a" and url "" goes through getVideoInfo("a"), while one with a
                // url becomes VideoInfo(id, url) directly.
                videoInfos.addAll(materials.map {
                    if (it.url.isEmpty()) {
                        TVKHelper.getVideoInfo(it.id)
                    } else {
                        VideoInfo(it.id, it.url)
                    }
                })
            } catch (e: TVKHelper.VInfoFailedException) {
                Logger.error(TAG, "change video url fail:$materials", e)
                cont.resume(null)
                return@launch
            }
            Logger.info(TAG, "start download draft online media$videoInfos")
            downloadTask = TVKHelper.downloadAll(
                videoInfos,
                object : TVKHelper.DownloadListener2 {
                    override fun onAllFinish(videoInfos: List<VideoInfo>) {
                        Logger.info(TAG, "online media download success")
                        postProgress(0, 100f)
                        cont.resume(mediaModel)
                    }

                    override fun onProgress(progress: Float) {
                        // The listener reports a fraction, so 0.42 becomes 42 percent.
                        postProgress(0, progress * 100)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        Logger.error(TAG, "online media download fail, errorCode:$errorCode, errorMessage:$errorMsg")
                        cont.resume(null)
                    }

                    override fun onItemStart(videoInfo: VideoInfo) {
                        val reportModel = VideoBusinessModel(getReportMaterialType(materials, videoInfo.vid), videoInfo.vid ?: "", videoInfo.url)
                        VideoReporter.reportStart(reportModel)
                    }

                    override fun onItemCancel(info: DownloadInfo<VideoInfo>) {
                        val reportModel = info.data.toVideoModel(getReportMaterialType(materials, info.data.vid), info.filePath)
                        VideoReporter.reportDownloadBegin(info.costTimeMs, reportModel)
                    }

                    override fun onItemError(info: DownloadInfo<VideoInfo>) {
                        val reportModel = info.data.toVideoModel(getReportMaterialType(materials, info.data.vid), info.filePath)
                        VideoReporter.reportProgress(info.costTimeMs, info.errorCode, reportModel)
                    }

                    override fun onItemFinish(info: DownloadInfo<VideoInfo>) {
                        val reportModel = info.data.toVideoModel(getReportMaterialType(materials, info.data.vid), info.filePath)
                        VideoReporter.reportFinish(info.costTimeMs, reportModel)
                    }
                }
            )
        }
    }

    /**
     * Yields the type value of the first material whose id equals the vid. It returns -1 when the
     * vid is blank, no material matches, or the match has no type.
     */
    private fun getReportMaterialType(materials: List<MaterialModel>, videoId: String?): Int {
        if (videoId.isNullOrBlank()) {
            Logger.error(TAG, "[getReportMaterialType] vid is null or blank!")
            return -1
        }
        return materials.firstOrNull { it.id == videoId }?.type?.value ?: -1
    }

    private fun cacheMaterials(urls: List<String>) {
        urls.forEach {
            if (it.isBlank()) {
                return@forEach
            }
            ImageLoader2.downloadFile(context, it, it.toDownloadPath(context))
        }
    }

    /**
     * A url of "" marks media that is fetched by id. mediaType selects which entries are cached as
     * images, and type feeds the report's material type.
     */
    private data class MaterialModel(val id: String, val url: String, val path: String,
                                     val type: MaterialType?, val mediaType: MediaType)

    companion object {
        private const val TAG = "DownloadOnlineMediaTask"
    }
}
