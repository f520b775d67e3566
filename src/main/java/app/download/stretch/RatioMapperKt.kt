/*
 * Maps a ratio type's numeric value to the matching template size ratio.
 */
package app.download.stretch

import com.tencent.videocut.model.RatioType
import com.tencent.videocut.template.MediaSizeRatio

fun RatioType.toMediaSizeRatio(): MediaSizeRatio {
    // Matches on the raw value, so 7, 8 and any other unlisted value fall back to SR_DEFAULT.
    return when (this.value) {
        0 -> MediaSizeRatio.SR_DEFAULT
        1 -> MediaSizeRatio.SR_16x9
        2 -> MediaSizeRatio.SR_9x16
        3 -> MediaSizeRatio.SR_1x1
        4 -> MediaSizeRatio.SR_3x4
        5 -> MediaSizeRatio.SR_4x3
        6 -> MediaSizeRatio.SR_1x2
        9 -> MediaSizeRatio.SR_235x100
        else -> MediaSizeRatio.SR_DEFAULT
    }
}
