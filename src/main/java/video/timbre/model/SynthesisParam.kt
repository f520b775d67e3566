package video.timbre.model

import com.tencent.videocut.model.MediaType

/**
 * isAppendAround defaults to false, so callers must opt in explicitly.
 */
data class SynthesisParam(
    val mediaPath: String,
    val mediaType: MediaType,
    val timbreType: String,
    val startTime: Long,
    val duration: Long,
    val isAppendAround: Boolean = false
)
