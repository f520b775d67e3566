// Stand-in for the AV engine's codec helper (com.tencent.tav.decoder): answers from Android's MediaCodecList.
package com.tencent.tav.decoder

import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaFormat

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
}
