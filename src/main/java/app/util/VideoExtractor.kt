package app.util

import android.media.MediaExtractor
import android.media.MediaFormat
import g.i.y.logging.Logger2
import java.io.IOException

class VideoExtractor(path: String) {
    private var videoFormat: MediaFormat? = null
    private val extractor: MediaExtractor = MediaExtractor()
    /**
     * Stays 0 when no video track is found, so countVideoFrames then reads track 0.
     */
    private var videoTrackIndex = 0

    init {
        try {
            // An IOException is only logged. The object stays usable, and getFrameRate returns 0.
            extractor.setDataSource(path)
            val trackCount = extractor.trackCount
            for (i in 0 until trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                // A track without a MIME type throws here, and the extractor is released.
                if (mime!!.startsWith("video/")) {
                    videoTrackIndex = i
                    videoFormat = format
                    break
                }
            }
        } catch (e: IOException) {
            Logger2.logThrowable("VideoExtractor", e)
        } catch (e: NullPointerException) {
            extractor.release()
            throw e
        }
    }

    // Counts the samples of the video track up to the first sync frame after the start.
    fun countVideoFrames(): Int {
        var count = 0
        var reachedEOS = false
        try {
            // An invalid track index makes selectTrack throw, which is reported as zero frames.
            extractor.selectTrack(videoTrackIndex)
        } catch (e: IllegalArgumentException) {
            Logger2.error("VideoExtractor", "extractor does not contain video track")
            return 0
        }
        while (!reachedEOS) {
            val presentationTimeUs = extractor.sampleTime
            // A negative sample time means no sample is available and is not counted.
            if (presentationTimeUs >= 0) {
                // Only the sync bit is tested, so a sync sample that has other flag bits
                // set also ends the count.
                if ((extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC) != 0 &&
                    presentationTimeUs != 0L
                ) {
                    break
                }
                count++
            }
            reachedEOS = !extractor.advance()
        }
        return count
    }

    fun getFrameRate(): Int {
        return if (videoFormat != null && videoFormat!!.containsKey("frame-rate")) {
            videoFormat!!.getInteger("frame-rate")
        } else {
            0
        }
    }

    fun release() {
        // The extractor can't be used after this, so call it last.
        extractor.release()
    }

    companion object {
    }
}
