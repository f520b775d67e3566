// Stand-in for the AV engine's codec helper (com.tencent.tav.decoder): answers from Android's MediaCodecList.
package com.tencent.tav.decoder

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaFormat
import com.tencent.tav.HookUtils

object CodecHelper {

    /**
     * How many decoders of the file's video type the device can run at once (the largest
     * maxSupportedInstances among its decoders for that type; 0 when none decodes it).
     */
    @JvmStatic
    fun queryMaxHardwareVideoDecodeInstanceCount(filePath: String): Float {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(filePath)
            val mime = (0 until extractor.trackCount)
                .map { extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME).orEmpty() }
                .firstOrNull { it.startsWith("video/") } ?: return 0f
            return MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
                .filter { !it.isEncoder && it.supportedTypes.any { type -> type.equals(mime, true) } }
                .maxOfOrNull { it.getCapabilitiesForType(mime).maxSupportedInstances }?.toFloat() ?: 0f
        } finally {
            extractor.release()
        }
    }

    /** The width in pixels of the codec's macroblock (its hidden mBlockWidth); 16 when it can't be read. */
    @JvmStatic
    fun getBlockWidth(capabilities: MediaCodecInfo.VideoCapabilities): Int = readBlockSize(capabilities, "mBlockWidth")

    /** The height in pixels of the codec's macroblock (its hidden mBlockHeight); 16 when it can't be read. */
    @JvmStatic
    fun getBlockHeight(capabilities: MediaCodecInfo.VideoCapabilities): Int = readBlockSize(capabilities, "mBlockHeight")

    /** The blocks per second that the hardware AVC decoder handles; 0 when the device has none. */
    @JvmStatic
    fun getCodecMaxDecodeBlockCountPerSecond(): Long {
        val capabilities = DeviceBlockCountPerSecondUtils.findHardwareCoder(false)
            ?.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC)?.videoCapabilities ?: return 0L
        return try {
            DeviceBlockCountPerSecondUtils.getMaxBlockPerSecondPerSecond(capabilities)
        } catch (e: DeviceBlockCountPerSecondUtils.NoFoundDeviceBlockCountException) {
            0L
        }
    }

    private fun readBlockSize(capabilities: MediaCodecInfo.VideoCapabilities, fieldName: String): Int {
        val value = HookUtils.fieldGetValue(
            HookUtils.getDeclaredField(MediaCodecInfo.VideoCapabilities::class.java, fieldName), capabilities
        )
        return (value as? Int)?.takeIf { it > 0 } ?: 16
    }
}
