/*
 * Chooses an export frame rate and resolution level that the hardware encoder can handle.
 * isHardwareSupported maps a level to a width and height and asks DeviceBlockCountPerSecondUtils.
 * findSupportedSize calls it recursively, lowering the frame rate first and then the level.
 */
package app.export.service

import com.tencent.tav.decoder.DeviceBlockCountPerSecondUtils
import com.tencent.tav.router.annotation.Service

/**
 * 视频编码服务
 */
@Service
class ExportCodecServiceImpl : ExportCodecService {
    private val frameRates = listOf(60, 50, 30, 24)

    private val levels = listOf(500, 400, 300, 200, 100)

    override fun isHardwareSupported(frameRate: Int, level: Int): Boolean {
        // Level 100 and any unlisted level map to 0x0, which is reported as supported without a
        // device check.
        val (width, height) = when(level) {
            500 -> 3840 to 2160
            400 -> 2560 to 1440
            300 -> 1920 to 1080
            200 -> 1280 to 720
            else -> 0 to 0
        }

        if (width == 0 && height == 0) {
            return true
        }

        // 分辨率
        val videoInfo = DeviceBlockCountPerSecondUtils.VideoInfo(width.toLong(), height.toLong(), frameRate.toFloat())

        return DeviceBlockCountPerSecondUtils.isHardwareSupport(listOf(videoInfo), false)
    }

    override fun findSupportedSize(frameRate: Int, level: Int): Pair<Int, Int> {
        if (isHardwareSupported(frameRate, level)) {
            return frameRate to level
        }

        // The next lower listed rate is tried, so 25 falls to 24. Once 24 fails, the level drops
        // one step and the rate restarts at 60: an unsupported (24,300) tries (60,200).
        val supportFrameRateLevel = frameRates.firstOrNull { it < frameRate }
        if (supportFrameRateLevel == null) {
            // 帧率降不下来了，就降视频尺寸
            val supportLevel = levels.firstOrNull { it < level } ?: return frameRates.last() to levels.last()

            return findSupportedSize(frameRates.first(), supportLevel)
        }
        
        return findSupportedSize(supportFrameRateLevel, level)
    }

    override fun onCreate() {

    }
}
