// Stand-in for the light SDK's template material rules (media type, clip counts, durations, cover time).
package org.light

class MovieConfig(
    @JvmField val type: Int = 2,
    @JvmField val minClipAssetCount: Int = 0,
    @JvmField val maxClipAssetCount: Int = 0,
    @JvmField val minVideoDuration: Long = 0L,
    @JvmField val minImageDuration: Long = 0L,
    @JvmField val maxImageDuration: Long = 0L,
    @JvmField val preferredCoverTime: Long = 0L
)
