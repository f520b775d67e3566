/*
 * Processes a list of media items one at a time and hands the resulting list to the callback.
 * Items that need no compression are passed through, and the rest are compressed. start resets the
 * position and calls compressNext, which is called again directly for skipped items and from each
 * successful compression callback, so index, progress and compressedData are state shared across
 * those calls. Items of type 1 go through compressMediaFile; every other item gets a fresh render
 * session and exporter before compressVideo. Progress is weighted by each file's size as measured
 * at construction.
 */
package app.res4

import g.i.y.config.VideoConfig
import app.thread.MainThreadDispatcher
import app.util.CacheCleaner
import app.common.util.NoOpCacheCleaner
import app.business.report.TranscodeReporter
import media.compress.MediaCompressUtil
import app.report4.buildCommonModel
import com.tencent.logger.Logger
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.model.ClipSource
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.VideoUtils
import java.io.File
import app.core.render.RenderHelper
import app.export.VideoExporter
import app.session.TavSession

class MediaDataCompressor(
    private val originData: List<MediaData>,
    private val videoConfig: VideoConfig,
    private var callback: MediaDownloadService.DownloadCallback?,
) {

    /**
     * 渲染
     */
    private var renderer: TavSession? = null

    /**
     * 导出
     */
    private var exporter: VideoExporter? = null

    /**
     * 进度
     */
    private var progress: Float = 0f

    /**
     * 记录处理到的路径
     */
    private var index: Int = 0

    /**
     * 耗时上报
     */
    private var startTime: Long = 0L

    /**
     * 压缩后数据
     */
    private val compressedData: MutableList<MediaData> = mutableListOf()

    /**
     * 是否已取消
     */
    @Volatile
    private var isCancelled: Boolean = false

    /**
     * 原始大小
     */
    private val sizes: MutableList<Long> = mutableListOf()

    /**
     * 总大小
     */
    private var totalSize: Long = 0L

    /**
     * Sizes are measured in units of SIZE_UNIT with integer division, so a file under 1024 bytes
     * counts as 0. For example, files of 2048 and 3072 bytes give sizes [2, 3] and a totalSize of
     * 5.
     */
    init {
        originData.forEach {
            sizes.add(FileUtils.getFileSize(it.mediaPath) / SIZE_UNIT)
        }
        sizes.forEach {
            totalSize += it
        }
    }

    /**
     * 开始压缩
     */
    suspend fun start() {
        // Resetting index makes the chain begin again from the first item.
        index = 0
        compressNext()
    }

    /**
     * 取消压缩
     */
    fun cancel() {
        // The flag is only checked at the top of compressNext, so a compression already running is
        // not stopped by the flag alone.
        isCancelled = true
        // Clearing the callback keeps results from a compression still in flight from reaching the
        // caller.
        callback = null
        compressedData.clear()
        exporter?.let {
            val isExporting = it.isExporting()
            if (isExporting) {
                // While an export is running, the exporter is cancelled, detached from its
                // callback and released on the compute pool.
                MainThreadDispatcher.executeOnComputePool {
                    exporter?.cancel()
                    exporter?.setExportCallback(null)
                    release()
                }
                NoOpCacheCleaner()
            } else {
                CacheCleaner(isExporting)
            }
        }
    }

    /**
     * 释放资源
     */
    private fun release() {
        exporter?.release()
        renderer?.release()
    }

    /**
     * 压缩下一个
     */
    private fun compressNext() {
        // A cancel that arrives between items ends the chain here.
        if (isCancelled) {
            release()
            return
        }
        // Once all items are handled, the collected list is delivered. An empty originData reaches
        // this branch on the first call and reports an empty list.
        if (index >= originData.size) {
            callback?.onSuccess(compressedData)
            release()
            return
        }
        var mediaData = originData[index]
        // index is advanced before the work starts, so during this item's callbacks index - 1
        // refers to it, and updateProgress relies on that.
        index++
        val file = File(mediaData.mediaPath)
        // A missing file is skipped and left out of the result list.
        if (!file.exists()) {
            compressNext()
            return
        }
        // type 为 0 时是视频
        if (mediaData.type == 0 && !mediaData.isSizeReal) {
            // Video dimensions are read from the file itself, and the copy is marked real so that
            // needCompress sees the actual size.
            val size = VideoUtils.getVideoWidthHeight(mediaData.mediaPath)
            mediaData = mediaData.copy(width = size.first, height = size.second, isSizeReal = true)
        }
        // An item that needs no compression is kept as it is, including any corrected size.
        if (!MediaCompressUtil.needCompress(mediaData, videoConfig)) {
            compressedData.add(mediaData)
            compressNext()
            return
        }
        val compressCallback = object : MediaCompressUtil.CompressCallback {
            override fun onCancel() {
                if (mediaData.type == 0) {
                    TranscodeReporter.reportStage3(
                        System.currentTimeMillis() - startTime,
                        mediaData.materialType,
                        buildCommonModel(mediaData.mediaPath),
                    )
                }
                release()
                // Cancelling one item stops the whole chain, because compressNext is not called
                // again.
                callback?.onCancel()
            }

            override fun onFailed(errorCode: Int, errorMessage: String) {
                if (mediaData.type == 0) {
                    TranscodeReporter.reportStage2(
                        System.currentTimeMillis() - startTime,
                        errorCode,
                        mediaData.materialType,
                        buildCommonModel(mediaData.mediaPath),
                    )
                }
                // A failure also ends the chain, so the items after this one are never processed.
                callback?.onFailure(errorCode, errorMessage)
                release()
            }

            override fun onProgress(progress: Float) {
                callback?.onProgress(updateProgress(progress))
            }

            override fun onSuccess(compressPath: String) {
                if (mediaData.type == 0) {
                    TranscodeReporter.reportStage1(
                        System.currentTimeMillis() - startTime,
                        mediaData.materialType,
                        buildCommonModel(mediaData.mediaPath),
                    )
                }
                // The item is stored with its new path and size, and progress is pushed to the
                // item's full share before the next item starts.
                compressedData.add(MediaCompressUtil.updateMediaSize(mediaData, compressPath))
                release()
                callback?.onProgress(updateProgress(1f))
                compressNext()
            }
        }
        if (mediaData.type == 1) {
            MediaCompressUtil.compressMediaFile(mediaData, compressCallback)
        } else {
            val videoSize = MediaCompressUtil.getVideoSize(mediaData.mediaPath)
            prepareModel(mediaData, Size(videoSize.width, videoSize.height))
            // If no render model or no exporter results, no compression starts and no callback
            // fires for this item.
            renderer?.getRenderModel()?.let {
                exporter = RenderHelper.createExporter(it)
                exporter?.let { exporter ->
                    startTime = System.currentTimeMillis()
                    TranscodeReporter.reportStart(
                        mediaData.materialType,
                        buildCommonModel(mediaData.mediaPath),
                    )
                    MediaCompressUtil.compressVideo(mediaData, videoSize, exporter, compressCallback)
                }
            }
        }
    }

    /**
     * 更新进度
     */
    private fun updateProgress(percent: Float): Float {
        // Finished items count in full and the current one counts in proportion. With sizes [2,
        // 3], totalSize 5, index 2 and percent 0.5, the result is (2 + 3 * 0.5) / 5 = 0.7.
        // coerceAtLeast keeps the reported value from ever going down.
        progress = progress.coerceAtLeast(
            (sizes.subList(0, index - 1).sum() + sizes[index - 1] * percent) / totalSize,
        )
        return progress
    }

    /**
     * 制作渲染模型
     */
    private fun prepareModel(mediaData: MediaData, videoSize: Size) {
        // Each video item gets a new session, which replaces the reference to the previous one.
        renderer = RenderHelper.createSession()
        // A base model is created from null, then rebuilt with a single clip that covers the
        // file's whole duration, rendered at the video's own size.
        val data = RenderHelper.createRenderModel(null)
        Logger.d(TAG, "model: $data")
        data?.let {
            renderer?.setRenderModel(it)
            renderer?.setRenderSize(videoSize)
            val filePath = mediaData.mediaPath
            val sources = mutableListOf<ClipSource>()
            val source = ClipSource(path = filePath, duration = VideoUtils.getDuration(filePath))
            sources.add(source)
            renderer?.setRenderModel(RenderHelper.buildRenderModel(it, sources))
        }
    }

    companion object {
        private const val TAG = "MediaDataCompressor"

        /**
         * 大小单位
         */
        private const val SIZE_UNIT = 1024
    }
}
