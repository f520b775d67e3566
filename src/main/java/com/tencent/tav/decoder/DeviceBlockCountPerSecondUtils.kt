/*
 * Decides whether the device's first AVC codec that isn't software-only can handle a list of
 * videos, and estimates that codec's maximum blocks per second. isHardwareSupport validates the
 * list and gets the codec from findHardwareCoder. It then asks isSupportEachSingleVideo whether
 * any one video fits, using performance points first and frame-rate ranges second. Finally it
 * compares the summed blocks per second of all videos with getMaxBlockPerSecondPerSecond, which
 * takes the largest of three estimates and throws when all are zero. No state is kept between
 * calls, and each lookup builds a fresh MediaCodecList.
 */
package com.tencent.tav.decoder

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import android.util.Range
import com.tencent.tav.HookUtils
import com.tencent.logger.Logger
import kotlin.math.roundToInt

/**
 * block与分辨率帧率的关系:
 * block/s计算公式	block/s=分辨率像素数/block像素数×frame/s fps
 */
object DeviceBlockCountPerSecondUtils {

    /**
     * Returned per coder by getCoderMsg, so getHardWareInfo can contain this text twice.
     */
    const val ERROR_MSG = "can't find decoder/encoder"

    const val TAG = "DeviceBlockCountPerSecondUtils"

    /**
     * Name of the hidden field in CodecCapabilities that getCoderMsg reads through HookUtils.
     */
    const val CAPABILITIES_INFO_NAME = "mCapabilitiesInfo"

    /**
     * Name of the hidden VideoCapabilities field whose Range upper bound
     * getMaxBlockPerSecondByReflect uses.
     */
    const val BLOCKS_PER_SECOND_RANGE = "mBlocksPerSecondRange"

    const val CHAR_X = "x"

    const val CHAR_AT = "@"

    const val LEFT_BRACKET = "("
    const val RIGHT_BRACKET = ")"

    const val Android = "android"

    const val Google = "google"

    const val DEFAULT_WIDTH = 1920

    const val DEFAULT_HEIGHT = 1080

    /**
     * Fixed pixels per block (16x16) used only by the performance-point estimate; the other paths
     * use the block size reported by CodecHelper.
     */
    const val PIXEL_TO_BLOCK = 256

    /**
     * Extends Throwable rather than Exception, so callers that catch only Exception will not catch
     * it.
     */
    class NoFoundDeviceBlockCountException(val msg: String) : Throwable(msg)

    data class VideoInfo(val width: Long, val height: Long, val frameRate: Float) {
        /**
         * All three values must be strictly positive; one invalid entry makes isHardwareSupport
         * reject the whole list.
         */
        fun isValid(): Boolean = width > 0 && height > 0 && frameRate > 0
    }

    /**
     * findHardwareCoder always filters on AVC, so for another mediaType this works only if that
     * same codec also lists the type; otherwise the result is ERROR_MSG.
     */
    private fun getCoderMsg(mediaType: String = "video/avc", encoder: Boolean): String {
        val coder = findHardwareCoder(encoder)
        val msg = coder?.takeIf { info ->
            info.supportedTypes.any { it.equals(mediaType, ignoreCase = true) }
        }?.getCapabilitiesForType(mediaType)
        val msgResult = msg?.let {
            HookUtils.fieldGetValue(
                HookUtils.getDeclaredField(
                    MediaCodecInfo.CodecCapabilities::class.java,
                    CAPABILITIES_INFO_NAME
                ),
                it
            )?.toString()
        }
        return msgResult ?: ERROR_MSG
    }

    /**
     * 尝试用1080p来获取maxBlockPerSecond
     */
    private fun getMaxBlockPerSecondBy1080P(capabilities: MediaCodecInfo.VideoCapabilities): Long {
        // Android throws IllegalArgumentException for a size the codec does not support; this is
        // treated as no estimate, and the method returns 0.
        val supportedFrameRatesRange = try {
            capabilities.getSupportedFrameRatesFor(DEFAULT_WIDTH, DEFAULT_HEIGHT)
        } catch (e: IllegalArgumentException) {
            Logger.i(TAG, "$e")
            null
        }
        if (supportedFrameRatesRange != null) {
            //单个block的像素个数
            val singleBlockSize = CodecHelper.getBlockWidth(capabilities) *
                    CodecHelper.getBlockHeight(capabilities)
            // Range.upper is a Double, so the maths is in floating point and toLong truncates. For
            // example, upper 60 with 16x16 blocks gives 60*1920*1080/256 = 486000.
            val device1080pBlockPerSecond =
                supportedFrameRatesRange.upper * DEFAULT_WIDTH * DEFAULT_HEIGHT / singleBlockSize
            return device1080pBlockPerSecond.toLong()
        }
        return 0
    }

    /**
     * 尝试用PerfPoint中的支持分辨率和帧率来计算maxBlockPerSecond
     */
    private fun getMaxBlockPerSecondByPerformancePoint(capabilities: MediaCodecInfo.VideoCapabilities): Long {
        try {
            // The estimate parses each point's toString, expected as "1080p(1920x1080@30)". Any
            // parse failure jumps to the catch, which discards maxima from earlier points and
            // returns 0.
            val supportedPerformancePoints = capabilities.supportedPerformancePoints
            if (supportedPerformancePoints != null) {
                Logger.i(TAG, "设备支持的分辨率与帧率 $supportedPerformancePoints")
                var maxBlockPerSecond: Long = 0
                for (item in supportedPerformancePoints) {
                    val itemString = item.toString()
                    val itemBuilder = StringBuilder(itemString)
                    //1080p(1920x1080@30)
                    val leftBracketsIndex = itemBuilder.indexOf(LEFT_BRACKET)
                    val rightBracketsIndex = itemBuilder.indexOf(RIGHT_BRACKET)
                    val atChartIndex = itemBuilder.indexOf(CHAR_AT)
                    val xChartIndex = itemBuilder.indexOf(CHAR_X)
                    //1920
                    val width =
                        itemBuilder.substring(leftBracketsIndex + 1, xChartIndex).toInt()
                    //1080
                    val height =
                        itemBuilder.substring(xChartIndex + 1, atChartIndex).toInt()
                    //30
                    val fps = itemBuilder.substring(atChartIndex + 1, rightBracketsIndex).toInt()
                    // The product is widened to Long before division. For example,
                    // 1920*1080*30/256 = 243000.
                    val thisBlockPerSecond = (width.toLong() * height * fps) / PIXEL_TO_BLOCK
                    if (thisBlockPerSecond > maxBlockPerSecond) {
                        maxBlockPerSecond = thisBlockPerSecond
                    }
                }
                // An empty points list returns 0 here.
                return maxBlockPerSecond
            }
        } catch (e: Exception) {
            Logger.i(TAG, "$e")
        }

        return 0
    }

    /**
     * 尝试用反射来获取MaxBlockPerSecond
     */
    private fun getMaxBlockPerSecondByReflect(capabilities: MediaCodecInfo.VideoCapabilities): Long {
        // Anything other than a Range, including a null result, yields 0.
        val maxBlockPerSecondObj = HookUtils.fieldGetValue(
            HookUtils.getDeclaredField(
                MediaCodecInfo.VideoCapabilities::class.java,
                BLOCKS_PER_SECOND_RANGE
            ),
            capabilities
        )
        return if (maxBlockPerSecondObj is Range<*>) {
            (maxBlockPerSecondObj.upper as Number).toLong()
        } else {
            0L
        }
    }

    /**
     * 获取当前手机的支持block数量
     */
    @JvmStatic
    @Throws(NoFoundDeviceBlockCountException::class)
    fun getMaxBlockPerSecondPerSecond(videoCapabilities: MediaCodecInfo.VideoCapabilities): Long {
        // Starts at 0 and keeps the largest estimate. On API 29+ all three sources apply, and from
        // API 21 to 28 only the 1080p and reflection sources do.
        var maxBlockPerSecond: Long = 0
        //版本29的使用支持的分辨率和帧率来计算
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val perSecondByPerformancePoint =
                getMaxBlockPerSecondByPerformancePoint(videoCapabilities)
            maxBlockPerSecond = maxBlockPerSecond.coerceAtLeast(perSecondByPerformancePoint)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val maxBlockPerSecondBy1080P =
                getMaxBlockPerSecondBy1080P(videoCapabilities)
            maxBlockPerSecond = maxBlockPerSecond.coerceAtLeast(maxBlockPerSecondBy1080P)
            //但是 mBlocksPerSecondRange 是隐藏的信息，需要对其反射才能拿到
            val maxBlockPerSecondByReflect =
                getMaxBlockPerSecondByReflect(videoCapabilities)
            maxBlockPerSecond = maxBlockPerSecond.coerceAtLeast(maxBlockPerSecondByReflect)
        }
        // Reached when every source gave 0 or none applied; isHardwareSupport does not catch this.
        if (maxBlockPerSecond <= 0) {
            throw NoFoundDeviceBlockCountException("device max blockPerSecond is zero")
        }

        return maxBlockPerSecond
    }

    /**
     * 是否有VideoInfo在硬解/硬编支持的范围内
     */
    private fun isSupportEachSingleVideo(
        capabilities: MediaCodecInfo.VideoCapabilities,
        videoInfoList: List<VideoInfo>
    ): Boolean {
        // 方式2
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Returns true as soon as any point covers any one video, so the remaining videos are
            // not checked here.
            val supportedPerformancePoints = capabilities.supportedPerformancePoints
            if (supportedPerformancePoints != null) {
                for (videoInfo in videoInfoList) {
                    //只能支持avc编码
                    val mediaFormat = MediaFormat.createVideoFormat(
                        MediaFormat.MIMETYPE_VIDEO_AVC,
                        videoInfo.width.toInt(),
                        videoInfo.height.toInt()
                    ).apply {
                        // The frame rate is rounded for the format, so 29.97 becomes 30.
                        setInteger(MediaFormat.KEY_FRAME_RATE, videoInfo.frameRate.roundToInt())
                    }

                    for (performancePoint in supportedPerformancePoints) {
                        // covers is evaluated once for the log and again for the test below.
                        Logger.i(
                            "CodeChecker",
                            "supportedPerformancePoints:$supportedPerformancePoints,result:${
                                performancePoint.covers(
                                    mediaFormat
                                )
                            }"
                        )
                        if (performancePoint.covers(mediaFormat)) {
                            return true
                        }
                    }
                }
            }
        }

        // 方式3
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Runs when performance points are missing or none matched. An exception for one video
            // is logged, and the loop moves on to the next.
            for (videoInfo in videoInfoList) {
                try {
                    val supportFrame = capabilities.getSupportedFrameRatesFor(
                        videoInfo.width.toInt(),
                        videoInfo.height.toInt()
                    )
                    Logger.i(
                        "CodeChecker", "supportedPerformancePoints:${videoInfo.width to videoInfo.height},result:$supportFrame"
                    )
                    // Passes when the maximum supported rate at this size reaches the requested
                    // rate; the Float is widened for the comparison with the Double.
                    if (supportFrame != null && supportFrame.upper >= videoInfo.frameRate) {
                        return true
                    }
                } catch (e: Exception) {
                    Logger.i(TAG, "$e")
                }
            }
        }

        // Also the result for an empty list, because neither loop runs.
        return false
    }

    /**
     * Decoder text is followed directly by encoder text with no separator.
     */
    fun getHardWareInfo(type: String = "video/avc"): String {
        val decodeInfo = getCoderMsg(type, false)
        val encodeInfo = getCoderMsg(type, true)
        return decodeInfo + encodeInfo
    }

    /**
     * 硬件解码编码支持
     */
    fun isHardwareSupport(decodeList: List<VideoInfo>, encodeList: List<VideoInfo>): Boolean {
        // Short-circuits, so the encoder list is not checked when the decoder check fails.
        return isHardwareSupport(decodeList, isEncode = false)
                && isHardwareSupport(encodeList, isEncode = true)
    }

    fun isHardwareSupport(videoInfoList: List<VideoInfo>, isEncode: Boolean): Boolean {
        // An empty list passes this check, but it later fails because isSupportEachSingleVideo
        // returns false.
        if (videoInfoList.any { !it.isValid() }) {
            return false
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //低于21无判断
            return false
        }

        // Capabilities are always read for AVC, whatever the videos were encoded with.
        val coder = findHardwareCoder(isEncode) ?: return false
        val videoCapabilities =
            coder.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC)?.videoCapabilities
                ?: return false

        //1. 针对各个视频的特殊判断
        if (!isSupportEachSingleVideo(videoCapabilities, videoInfoList)) {
            return false
        }
        //2. 通过block/s综合判断设备是否能支持(顾同时使用多个视频的场景)
        val singleBlockWidth = CodecHelper.getBlockWidth(videoCapabilities)
        val singleBlockHeight = CodecHelper.getBlockHeight(videoCapabilities)
        // Each video is divided separately, so remainders are dropped per video. For example, two
        // 1920x1080@30 videos with 16x16 blocks sum to 243000 + 243000 = 486000.
        val videoBlockCount = videoInfoList.sumOf {
            val videoPixelCount = (it.width * it.height * it.frameRate).toLong()
            videoPixelCount / (singleBlockWidth * singleBlockHeight)
        }
        // Can throw NoFoundDeviceBlockCountException through to the caller of isHardwareSupport.
        val maxBlockCount = getMaxBlockPerSecondPerSecond(videoCapabilities)
        return maxBlockCount >= videoBlockCount
    }

    /**
     * Before API 29 this is a name heuristic: any codec name containing "google" or "android", in
     * any case, counts as software.
     */
    fun isSoftwareCodec(codecInfo: MediaCodecInfo): Boolean {
        //判断是否软解
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            codecInfo.isSoftwareOnly
        } else {
            //google软解
            (codecInfo.name.contains(Google, ignoreCase = true)) ||
                    //是安卓模拟解码
                    codecInfo.name.contains(Android, ignoreCase = true)
        }
    }

    /**
     * Returns the first match in the list order of REGULAR_CODECS, or null below API 21 or when no
     * AVC codec passes the software check.
     */
    fun findHardwareCoder(isEncode: Boolean): MediaCodecInfo? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //硬解，且为对应类型
            return MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.find { info ->
                (info.isEncoder == isEncode)
                        && info.supportedTypes != null
                        && info.supportedTypes.contains(MediaFormat.MIMETYPE_VIDEO_AVC)
                        && !isSoftwareCodec(info)
            }
        }
        return null
    }
}
