/*
 * Decides whether the device's hardware codec can handle a set of decode and encode jobs at the
 * same time. Each video's need is estimated in blocks per second from its size and frame rate,
 * using the block size of the hardware H.264 encoder or decoder. The totals are summed and
 * compared with the per-second block limit that CodecHelper reports.
 */
package app.edit.effect

import android.media.MediaFormat
import android.os.Build
import com.tencent.logger.Logger
import com.tencent.tav.decoder.CodecHelper
import com.tencent.tav.decoder.DeviceBlockCountPerSecondUtils

/**
 * 编解码块计数检测工具
 * 用于判断设备是否支持同时进行视频编码和解码
 */
object CodecBlockChecker {
    /**
     * 判断是否可以同时进行视频编码和解码（异步处理）
     * @param decodeList 要解码的视频信息列表
     * @param encodeList 要编码的视频信息列表
     * @return 是否可以同时编码和解码
     */
    fun canAsyncEncodeAndDecode(
        decodeList: List<DeviceBlockCountPerSecondUtils.VideoInfo>,
        encodeList: List<DeviceBlockCountPerSecondUtils.VideoInfo>
    ): Boolean {
        // Below Lollipop the answer is always false, and no estimate is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false
        }
        var encodeNeedBlockCount = 0L
        var decodeNeedBlockCount = 0L

        // Empty lists add nothing, so with both lists empty the result depends only on whether the
        // limit is at least zero.
        decodeList.forEach {
            Logger.d("DeviceBlockUtils","canAsyncEncodeAndDecode decodeVideoInfo:$it")
            decodeNeedBlockCount += estimateBlockCount(it,false)
        }

        encodeList.forEach {
            Logger.d("DeviceBlockUtils","canAsyncEncodeAndDecode encodeVideoInfo:$it")
            encodeNeedBlockCount += estimateBlockCount(it,true)
        }
        // The same decode block limit serves as the budget for the decode and encode totals
        // together.
        val maxCodecCount = CodecHelper.getCodecMaxDecodeBlockCountPerSecond()
        Logger.d("DeviceBlockUtils","canAsyncEncodeAndDecode maxCodecCount:$maxCodecCount encodeNeedBlockCount:$encodeNeedBlockCount decodeNeedBlockCount:$decodeNeedBlockCount")
        return maxCodecCount >= encodeNeedBlockCount + decodeNeedBlockCount
    }

    /**
     * 估算视频每秒所需的编解码块数
     * @param videoInfo 视频信息
     */
    @Throws(DeviceBlockCountPerSecondUtils.NoFoundDeviceBlockCountException::class)
    private fun estimateBlockCount(
        videoInfo: DeviceBlockCountPerSecondUtils.VideoInfo,
        isEncoder: Boolean
    ): Long {
        val coder = DeviceBlockCountPerSecondUtils.findHardwareCoder(isEncoder)
        if (coder != null) {
            val mediaCodecInfo = coder.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC)
            if (mediaCodecInfo != null) {
                val videoCapabilities = mediaCodecInfo.videoCapabilities
                if (videoCapabilities != null) {
                    val blockWidth = CodecHelper.getBlockWidth(videoCapabilities)
                    val blockHeight = CodecHelper.getBlockHeight(videoCapabilities)
                    // For example, 1920x1080 at 30 fps with 16x16 blocks gives 62,208,000 / 256 =
                    // 243,000 blocks per second; the Long division drops any remainder.
                    return (videoInfo.width * videoInfo.height * videoInfo.frameRate).toLong() / (blockWidth * blockHeight)
                }
            }
        }
        // This is reached when there is no hardware coder, no AVC capabilities or no video
        // capabilities; canAsyncEncodeAndDecode does not catch it, so it passes to that method's
        // caller.
        throw DeviceBlockCountPerSecondUtils.NoFoundDeviceBlockCountException("device not support h264 format")
    }
}
