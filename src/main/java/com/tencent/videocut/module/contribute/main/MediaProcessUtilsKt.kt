/*
 * Prepares media for upload by checking a video against pixel and duration limits, shrinking
 * oversized images into a cache file, and turning the exporter's callback API into a Flow of
 * compression states. compressImage uses limitSide to pick the long side that keeps total pixels
 * under the limit, and it reuses any file already at the cache path. createRenderModel builds a
 * session that renders one clip range at a given size, and clampSize picks output dimensions.
 */
package com.tencent.videocut.module.contribute.main

import android.graphics.Bitmap
import app.config2.AppContextHolder
import app.res4.MediaData
import app.compress.CompressVideoTaskConfig
import app.compress.VideoCompressState
import app.core.render.RenderHelper
import app.export.VideoExporter
import app.session.TavSession
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.model.ClipSource
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.videocut.picker.cache.MediaCacheManager
import com.tencent.videocut.utils.BitmapUtil
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.VideoUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.math.max
import kotlin.math.sqrt

/**
 * 长边或者总像素低于阈值
 */
private const val SERVER_LIMIT_SIZE = 3000

/**
 * 媒体预处理相关工具方法
 */

/**
 * size为尺寸阈值，timeRange为可选的时间阈值
 */
suspend fun isMediaNeedCompress(
    mediaPath: String,
    maxSize: Size,
    selectTimeRange: TimeRange?
): Triple<Int, Int, Boolean> = withContext(Dispatchers.IO) {
    // The triple's first two values are used as width and height and the third as duration.
    val mediaInfo = VideoUtils.getVideoInfo(mediaPath)
    val isBigSize = mediaInfo.first * mediaInfo.second > maxSize.width * maxSize.height
    return@withContext if (selectTimeRange != null) {
        // Any trim forces compression: picking 10 s of a 30 s video gives true even when the pixel
        // count is small.
        val isLongTime = selectTimeRange.duration < mediaInfo.third
        Triple(mediaInfo.first, mediaInfo.second, isBigSize || isLongTime)
    } else {
        Triple(mediaInfo.first, mediaInfo.second, isBigSize)
    }
}

/**
 * @param filePath 原图的path
 * @param size 要缩小到的size
 * @return 缩小后的path
 */
suspend fun compressImage(
    filePath: String,
    size: Size,
    compressFormat: Bitmap.CompressFormat,
    compressQuality: Int
): String? = withContext(Dispatchers.IO) {
    val imageSize = BitmapUtil.getImageSize(filePath)
    val realWidth = imageSize.first
    val realHeight = imageSize.second
    // Total pixels are compared, not sides: 4000x1000 (4,000,000) against 1920x1080 (2,073,600)
    // goes on to be shrunk.
    if (realHeight * realWidth <= size.width * size.height) {
        return@withContext filePath // 已经小于限制
    }
    val fileName = MediaData(
        type = 1,
        mediaPath = filePath,
        width = realWidth,
        height = realHeight
    )
    // The cache path is keyed by a MediaData built from the source path and its real dimensions.
    // An empty path means no cache location, so null is returned.
    val cachePath = MediaCacheManager.getInst().getCachePath(AppContextHolder.getAppContext(), fileName)
    if (cachePath.isEmpty()) {
        return@withContext null
    }
    // A file already at this path is returned without being re-encoded.
    if (File(cachePath).exists()) {
        return@withContext cachePath
    }
    // The limit is passed as a Long so that the product of the limit's sides does not overflow
    // Int.
    val targetSize = limitSide(
        realWidth,
        realHeight,
        size.width.toLong() * size.height
    )
    val bitmap = BitmapUtil.loadThumbnail(targetSize, filePath)
    try {
        FileOutputStream(File(cachePath)).use { fileOutput ->
            bitmap?.compress(compressFormat, compressQuality, fileOutput)
        }
        return@withContext cachePath
    } catch (e: FileNotFoundException) {
        // 删除错误的文件
        FileUtils.deleteFile(cachePath)
        e.printStackTrace()
        return@withContext null
    } finally {
        // Runs on success and on failure, so the decoded bitmap is always recycled before
        // returning.
        bitmap?.recycle()
    }
}

/**
 * @param exporter 导出器
 * @param savePath 保存路径
 * 要压缩视频每次调用生成一个exporter去导出
 */
fun compressVideo(config: CompressVideoTaskConfig, exporter: VideoExporter, savePath: String): Flow<Pair<CompressVideoTaskConfig, VideoCompressState>> =
    callbackFlow {
        val exportCallback = object : VideoExporter.ExportCallback {
            override fun onExportStart() {
            }

            override fun onExporting(progress: Float) {
                trySend(config to VideoCompressState(process = progress))
            }

            override fun onExportCompleted(path: String) {
                trySend(
                    config to VideoCompressState(
                        process = 1f,
                        errorCode = 0,
                        compressPath = path
                    )
                )
                // Closing the channel ends the flow for the collector and runs the awaitClose
                // block below.
                close()
            }

            override fun onExportError(errorCode: Int, errorMessage: String?) {
                trySend(
                    config to VideoCompressState(
                        process = 0f,
                        errorCode = errorCode,
                        errorMsg = errorMessage
                    )
                )
                close()
            }

            // A cancel is reported as progress 0 with errorCode -1.
            override fun onExportCancel() {
                trySend(
                    config to VideoCompressState(
                        process = 0f,
                        errorCode = -1
                    )
                )
                close()
            }
        }
        // The callback is set before export starts so that the first progress events reach this
        // flow.
        exporter.setExportCallback(exportCallback)
        exporter.export(config.outputConfig, savePath)
        // Suspends until a callback closes the channel or the collector cancels. The exporter is
        // released in both cases.
        awaitClose {
            // 关闭所有资源
            exporter.release()
        }
    }

fun createRenderModel(videoPath: String, resolution: Size, timeRange: TimeRange): TavSession {
    val mTavSession = RenderHelper.createSession()
    val renderModel = RenderHelper.createRenderModel(null)
    // 创建需要渲染的元素通道: the video's selected range as the one clip of the main track
    val track = ClipSource(path = videoPath, startTime = timeRange.startTime, duration = timeRange.duration)
    // If createRenderModel returns null, an empty RenderModel is used as the base.
    mTavSession.setRenderModel(RenderHelper.buildRenderModel(renderModel ?: RenderModel(), listOf(track)))
    mTavSession.setRenderSize(resolution)
    return mTavSession
}

/**
 * 返回使总像素不超过mostPixels时的长边长度
 */
private fun limitSide(width: Int, height: Int, mostPixels: Long): Int {
    // Scales the long side by the square root of the pixel ratio. For 4000x3000 with a limit of
    // 2,073,600, sqrt(0.1728) ≈ 0.4157, times 4000 gives 1662.
    return if (width * height > mostPixels) {
        // 超限，进行限制
        val sideLimit = sqrt(mostPixels.toFloat() / (width * height)) * max(width, height)
        sideLimit.toInt()
    } else {
        // Within the limit, the longer side is returned unchanged.
        if (width >= height) {
            width
        } else {
            height
        }
    }
}

/**
 * @param maxSize 最大size，总像素超过它或边长超过3000时返回maxSize
 */
fun clampSize(width: Int, height: Int, maxSize: Size): Size {
    // maxSize is returned as it is, not fitted to the input's aspect ratio: 4000x2000 against
    // 1920x1080 yields 1920x1080.
    return if (width * height > maxSize.width * maxSize.height) {
        // 超过最大尺寸
        maxSize
    } else if (width > SERVER_LIMIT_SIZE || height > SERVER_LIMIT_SIZE) {
        // A thin size such as 3500x100 passes the pixel check but exceeds the 3000 side limit, so
        // it also gets maxSize.
        maxSize
    } else {
        Size(width, height)
    }
}
