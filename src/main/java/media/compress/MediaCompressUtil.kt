/*
 * Decides whether picked images and videos need shrinking, and writes the shrunken copy to a
 * per-media cache path. Images above 2332800 pixels are downscaled and rewritten as PNG. Videos
 * are re-exported through a VideoExporter, whose events CompressExportCallback forwards to the
 * caller's CompressCallback. Both paths first look for an earlier result at getCompressOutputPath,
 * so repeated calls reuse output. updateMediaSize and getVideoSize then read the dimensions of
 * whichever file ends up in use.
 */
package media.compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Size
import app.video.editor.core.common.AppServices
import app.res4.MediaData
import app.util.ResolutionUtil
import g.i.y.config.VideoConfig
import app.export.VideoExporter
import com.tencent.logger.Logger
import com.tencent.tav.decoder.CodecHelper
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.render.exporter.ExportOutput
import com.tencent.videocut.picker.cache.MediaCacheManager
import com.tencent.videocut.utils.BitmapUtil
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.VideoUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.sqrt

object MediaCompressUtil {
    private const val TAG = "MediaCompressUtil"

    /**
     * For images, results arrive on the caller's own thread before compressMediaFile returns.
     */
    interface CompressCallback {
        fun onProgress(progress: Float)
        fun onSuccess(targetPath: String)
        fun onFailed(errorCode: Int, errorMsg: String)
        fun onCancel()
    }

    /**
     * Holds the object's monitor, so two image compressions cannot interleave their
     * check-then-write on the same output file.
     */
    @Synchronized
    fun compressMediaFile(mediaData: MediaData, callback: CompressCallback?) {
        val outputPath = getCompressOutputPath(mediaData)
        // Any file already at the cache path counts as done and its contents are not checked,
        // unlike compressVideo, which validates before reusing.
        if (FileUtils.exists(outputPath)) {
            callback?.onSuccess(outputPath)
            return
        }

        callback?.onProgress(0f)
        // Images at or below the threshold are not copied. Success then reports the original
        // mediaPath rather than the cache path.
        val resolution = mediaData.width * mediaData.height
        // 像素数超过阈值的图片需要缩小后重新保存
        if (resolution > 2332800L) {
            Logger.a(TAG, "原始图片：${mediaData.width}-${mediaData.height}")
            // The result is a target length for the longer side, which loadThumbnail receives as
            // its size.
            val scaledSize = scaleToPixelLimit(mediaData.width, mediaData.height, 2332800L)
            val bitmap = BitmapUtil.loadThumbnail(scaledSize, mediaData.mediaPath)
            Logger.a(TAG, "压缩结果：${bitmap?.width}-${bitmap?.height}")

            if (bitmap == null) {
                Logger.b(TAG, "get empty compressed bitmap, 转码文件路径：${mediaData.mediaPath}")
                callback?.onFailed(-10001, "bitmap is null!")
                return
            }

            try {
                if (!FileUtils.exists(outputPath)) {
                    FileUtils.createFile(outputPath)
                }
                FileOutputStream(File(outputPath)).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                callback?.onSuccess(outputPath)
            } catch (e: FileNotFoundException) {
                Logger.b(TAG, "转码失败，转码文件路径：${mediaData.mediaPath}", e)
                FileUtils.deleteFile(outputPath)
                callback?.onFailed(-10002, "file not found!")
            } finally {
                // Runs on every exit from the try, whether writing succeeded or threw.
                bitmap.recycle()
            }
        } else {
            callback?.onSuccess(mediaData.mediaPath)
        }
    }

    fun compressVideo(
        mediaData: MediaData,
        resolution: Size,
        exporter: VideoExporter,
        callback: CompressCallback?
    ) {
        val outputPath = getCompressOutputPath(mediaData)
        // An empty cache path is rejected before any File is built from it.
        if (TextUtils.isEmpty(outputPath)) {
            Logger.b(TAG, "couldn't not create compress file path, 转码文件路径：${mediaData.mediaPath}")
            callback?.onFailed(-10000, "output file path is empty!")
            return
        }

        val outputFile = File(outputPath)
        // Earlier output is reused only when it reads back with positive width, height and
        // duration. A truncated earlier export is exported again.
        if (outputFile.exists() && isValidVideo(outputPath)) {
            Logger.a(TAG, "compress video file is exists: $outputPath")
            callback?.onSuccess(outputPath)
        } else {
            startExport(exporter, resolution, outputPath, 30, callback, mediaData)
        }
    }

    private fun startExport(
        exporter: VideoExporter,
        targetSize: Size,
        outputPath: String,
        frameRate: Int,
        callback: CompressCallback?,
        mediaData: MediaData
    ) {
        val output = ExportOutput(targetSize.width, targetSize.height).apply {
            setFps(frameRate)
            setOptionEnabled(true)
        }
        val start = System.currentTimeMillis()
        // The callback is registered before export starts, so start and progress events reach it.
        // The start time feeds the duration log on completion.
        exporter.setExportCallback(CompressExportCallback(callback, start, outputPath, mediaData, exporter))
        exporter.export(output, outputPath)
    }

    private fun scaleToPixelLimit(width: Int, height: Int, limitPixels: Long): Int {
        val currentPixels = width * height
        if (currentPixels > limitPixels) {
            // Example: 4000x3000 is 12,000,000 pixels, so ratio = sqrt(2332800/12000000) ≈ 0.441
            // and the longer side becomes 1763.
            val ratio = sqrt(limitPixels.toFloat() / currentPixels)
            return (max(width, height) * ratio).toInt()
        }
        return max(width, height)
    }

    fun needCompress(mediaData: MediaData, videoConfig: VideoConfig): Boolean {
        if (mediaData.mediaPath.isEmpty()) {
            return false
        }

        // Type 1 uses only the pixel threshold that compressMediaFile also applies. Every other
        // type goes through the decoder-count and resolution checks.
        if (mediaData.type == 1) {
            val pixels = mediaData.width * mediaData.height
            return pixels > 2332800L
        }

        var needCompress = false
        val compressChecker = AppServices.getMediaCompressChecker()
        if (compressChecker != null) {
            compressChecker.check()
        }
        val maxInstances = queryMaxDecoderInstances(mediaData.mediaPath)
        // If this file gets fewer than two hardware decoder instances, transcoding is forced
        // whatever the resolution.
        if (maxInstances < 2.0f) {
            Logger.c(
                TAG,
                "当前手机处理此视频时，最多可分配${maxInstances} 个解码器实例，小于期望的最少个数：2.0 需要进行转码"
            )
            needCompress = true
        } else {
            val videoSize = Size(mediaData.width, mediaData.height)
            needCompress = ResolutionUtil.needsCompression(mediaData.mediaPath, videoSize, videoConfig)
        }
        return needCompress
    }

    /**
     * Returns the input unchanged when the file is missing or its size reads as empty. Otherwise
     * it returns a copy pointing at path with the new dimensions.
     */
    fun updateMediaSize(mediaData: MediaData, path: String): MediaData {
        if (!FileUtils.exists(path)) {
            return mediaData
        }

        // Type 0 is read as video, with its size capped through getFixedResolution at 1280.
        // Anything else is read as an image.
        val mediaSize = if (mediaData.type == 0) {
            getVideoSize(path)
        } else {
            readImageSize(path)
        }

        if (ResolutionUtil.isEmptySize(mediaSize)) {
            return mediaData
        }
        return mediaData.copy(
            width = mediaSize.width,
            height = mediaSize.height,
            mediaPath = path
        )
    }

    fun getVideoSize(path: String): Size {
        val videoSize = VideoUtils.getVideoSize(path)
        val width = videoSize.first
        val height = videoSize.second
        // An empty size skips getFixedResolution and comes back as read, so updateMediaSize can
        // detect it and keep the old data.
        if (ResolutionUtil.isEmptySize(Size(width, height))) {
            return Size(width, height)
        }

        return ResolutionUtil.getFixedResolution(
            Size(width, height),
            1280
        ).first
    }

    private fun isValidVideo(filePath: String): Boolean {
        val (width, height, duration) = VideoUtils.readInfo(filePath)
        return width > 0 && height > 0 && duration > 0
    }

    /**
     * Any Throwable yields Float.MAX_VALUE. That passes the two-instance check and leaves the
     * decision to ResolutionUtil.
     */
    private fun queryMaxDecoderInstances(filePath: String): Float {
        return try {
            CodecHelper.queryMaxHardwareVideoDecodeInstanceCount(filePath)
        } catch (e: Throwable) {
            Float.MAX_VALUE
        }
    }

    private fun readImageSize(mediaPath: String): Size {
        // Bounds-only decoding fills outWidth and outHeight without allocating a bitmap.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(mediaPath, options)
        return Size(options.outWidth, options.outHeight)
    }

    fun getCompressOutputPath(mediaData: MediaData): String {
        // The !! assertion throws if the app context is unavailable, so every compress and
        // needCompress-driven path needs it set.
        return MediaCacheManager.getInst().getCachePath(Router.getAppContext()!!, mediaData)
    }

    /**
     * Adapts exporter events to a CompressCallback. It keeps the exporter so it can cancel the
     * export after an error.
     */
    class CompressExportCallback(
        private val callback: CompressCallback?,
        private val startTime: Long,
        private val outputPath: String,
        private val mediaData: MediaData,
        private val exporter: VideoExporter
    ) : VideoExporter.ExportCallback {

        override fun onExportStart() {
            callback?.onProgress(0f)
            Logger.a(TAG, "compress video start")
        }

        override fun onExporting(progress: Float) {
            callback?.onProgress(progress)
            Logger.a(TAG, "compress video onExporting: $progress")
        }

        override fun onExportCancel() {
            // Removes the partial output before reporting onCancel, so compressVideo will not find
            // a leftover file.
            FileUtils.deleteFile(outputPath)
            Logger.b(TAG, "取消导出")
            callback?.onCancel()
        }

        override fun onExportCompleted(outputFilePath: String) {
            val duration = System.currentTimeMillis() - startTime
            Logger.a(TAG, "导出成功，耗时 $duration ms")
            // Reports the stored outputPath, not the outputFilePath argument the exporter passes
            // in.
            callback?.onSuccess(outputPath)
        }

        override fun onExportError(errorCode: Int, errorMsg: String?) {
            Logger.b(
                TAG,
                "导出出错，errorCode is $errorCode errorMsg is $errorMsg, 转码文件路径：${mediaData.mediaPath}"
            )
            // Deletes the partial file and cancels the exporter before reporting. A null message
            // is passed on as an empty string.
            FileUtils.deleteFile(outputPath)
            exporter.cancel()
            callback?.onFailed(errorCode, errorMsg ?: "")
        }
    }
}
