package app.util

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Size

/**
 * Asks the device's video encoders which frame sizes they take.
 */
object VideoCodecSupport {

    private fun encoderCapabilities(mimeType: String): List<MediaCodecInfo.VideoCapabilities> =
        MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
            .filter { it.isEncoder && it.supportedTypes.any { type -> type.equals(mimeType, true) } }
            .mapNotNull { it.getCapabilitiesForType(mimeType).videoCapabilities }

    /**
     * True when an encoder of the type takes the size, or when the device lists no encoder of it.
     */
    fun isSizeSupported(mimeType: String, width: Int, height: Int): Boolean {
        val capabilities = encoderCapabilities(mimeType)
        return capabilities.isEmpty() || capabilities.any { it.isSizeSupported(width, height) }
    }

    /**
     * The size cut down to the first encoder's width and height alignment, with the larger of the
     * two alignments (1 when the device lists no encoder of the type).
     */
    fun getSupportedResolution(width: Int, height: Int, mimeType: String): Pair<Size, Int> {
        val capabilities = encoderCapabilities(mimeType).firstOrNull() ?: return Pair(Size(width, height), 1)
        val widthAlignment = capabilities.widthAlignment
        val heightAlignment = capabilities.heightAlignment
        return Pair(
            Size(width / widthAlignment * widthAlignment, height / heightAlignment * heightAlignment),
            maxOf(widthAlignment, heightAlignment)
        )
    }
}
