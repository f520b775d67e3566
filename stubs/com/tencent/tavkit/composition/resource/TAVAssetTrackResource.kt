// Stand-in for the AV engine's file resource: a media file, its duration read by Android's MediaExtractor (0 when unreadable).
package com.tencent.tavkit.composition.resource

import android.media.MediaExtractor
import android.media.MediaFormat
import com.tencent.tav.coremedia.CMTime

class TAVAssetTrackResource(val path: String) : TAVResource(CMTime.fromUs(readDurationUs(path))) {

    private companion object {
        /** The longest track duration of the file in microseconds; 0 when the file can't be read. */
        fun readDurationUs(path: String): Long {
            val extractor = MediaExtractor()
            return try {
                extractor.setDataSource(path)
                (0 until extractor.trackCount).map { extractor.getTrackFormat(it) }
                    .filter { it.containsKey(MediaFormat.KEY_DURATION) }
                    .maxOfOrNull { it.getLong(MediaFormat.KEY_DURATION) } ?: 0L
            } catch (e: Exception) {
                0L
            } finally {
                extractor.release()
            }
        }
    }
}
