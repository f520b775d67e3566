package com.tencent.videocut.picker.preview

/**
 * Holds the playback speed multipliers. For example, fromRatio(2) matches RATIO_2X by its integer
 * value, while fromRatio(0) gives RATIO_1X.
 */
enum class PlayerSpeedRatio(val ratio: Int) {
    RATIO_1X(1),
    RATIO_2X(2),
    RATIO_3X(3);

    companion object {
        // Unknown ratios fall back to normal speed.
        fun fromRatio(ratio: Int) = when (ratio) {
            RATIO_1X.ratio -> RATIO_1X
            RATIO_2X.ratio -> RATIO_2X
            RATIO_3X.ratio -> RATIO_3X
            else -> RATIO_1X
        }
    }
}
