/*
 * Decides whether a video exceeds H.264 encode limits, and scales a resolution so its long edge
 * fits a cap. The checks run from codec support, to the configured size limits, to frame rate and
 * frame count, and the file is opened only if every size check passes.
 */
package app.util

import android.media.MediaFormat
import android.os.Build
import android.util.Size
import g.i.y.config.VideoConfig
import g.i.y.logging.Logger2
import kotlin.Pair
import kotlin.math.max

object ResolutionUtil {
    /**
     * 返回分辨率是否需要压制、剪辑
     */
    fun needsCompression(path: String, size: Size, config: VideoConfig): Boolean {
        return exceedsEncodeLimits(MediaFormat.MIMETYPE_VIDEO_AVC, path, size, config)
    }

    fun exceedsEncodeLimits(mimeType: String, path: String, size: Size, config: VideoConfig): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (VideoCodecSupport.isSizeSupported(mimeType, size.width, size.height).not()) {
                return true
            }
        }
        if (size.width * size.height > config.maxPixelCount || size.width > config.maxEdgeLength || size.height > config.maxEdgeLength) {
            return true
        }
        val extractor = VideoExtractor(path)
        // Because || short-circuits, frames are counted only when the frame rate is within the
        // limit. The extractor is released on both branches.
        return if (extractor.getFrameRate() > config.maxFrameRate || extractor.countVideoFrames() > config.maxGop) {
            extractor.release()
            true
        } else {
            extractor.release()
            false
        }
    }

    /**
     * 将长边缩放到不超过给定长度
     */
    fun getFixedResolution(res: Size, maxEdge: Int): Pair<Size, Int> {
        Logger2.info("ResolutionUtils", "getFixedResolution(), input resolution，" + res.width + "x" + res.height)
        var width = res.width
        var height = res.height

        val rawLongEdge = max(res.width, res.height)
        // targetEdge is the long edge capped at maxEdge, and the short edge scales by the same
        // ratio with truncation. For example, 3840x2160 with maxEdge 1920 becomes 1920x1080. At or
        // under the cap, the size is unchanged until the codec adjustment.
        val targetEdge = if (rawLongEdge > maxEdge) {maxEdge} else {rawLongEdge}

        if (height >= width) {
            if (height != targetEdge) {
                width = (width.toFloat() * targetEdge / height).toInt()
                height = targetEdge
            }

        } else {
            if (width != targetEdge) {
                height = (height.toFloat() * targetEdge / width).toInt()
                width = targetEdge
            }
        }
        return VideoCodecSupport.getSupportedResolution(width, height, MediaFormat.MIMETYPE_VIDEO_AVC)
    }

    fun isEmptySize(resolution: Size) : Boolean {
        return resolution.width == 0 || resolution.height == 0
    }
}
