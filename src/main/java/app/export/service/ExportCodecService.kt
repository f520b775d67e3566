package app.export.service

import com.tencent.tav.router.core.IService

/**
 * Resolved through the router as an IService. Both methods use the same level scale, where 300
 * means 1080p.
 */
interface ExportCodecService : IService {
    /**
     * 判断编码合成时，硬编是否能够支持
     *
     * @param frameRate
     * @param level 1080p传入300
     * @return 1080p在该视频的帧率下，硬编码器是否能支持
     */
    fun isHardwareSupported(frameRate: Int, level: Int): Boolean

    /**
     * 根据硬编支持情况，寻找可以支持的参数（优先级：帧率高>视频尺寸大>帧率低>视频尺寸小）
     *
     * @param frameRate 期望帧率
     * @param level 期望分辨的等级：1080p传入300
     * @return 返回支持的参数（frameRate，level）
     */
    fun findSupportedSize(frameRate: Int, level: Int): Pair<Int, Int>
}
