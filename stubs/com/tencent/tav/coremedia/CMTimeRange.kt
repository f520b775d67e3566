// Stand-in for the TAV SDK's media time range: a start and a duration.
package com.tencent.tav.coremedia

data class CMTimeRange(val start: CMTime, val duration: CMTime) {

    companion object {
        @JvmStatic
        fun fromUs(startUs: Long, durationUs: Long): CMTimeRange =
            CMTimeRange(CMTime.fromUs(startUs), CMTime.fromUs(durationUs))
    }
}
