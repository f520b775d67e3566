package com.tencent.videocut.base.edit.ratio

import com.tencent.videocut.model.RatioType

/**
 * Canvas ratios offered by the ratio panels. ratioValue is width / height; ORIGINAL follows the
 * media and has none (0).
 */
enum class RatioTypeEnum(val type: RatioType, val ratioValue: Float) {
    ORIGINAL(RatioType.ORIGINAL, 0f),
    R9_16(RatioType.R9_16, 9f / 16f),
    R16_9(RatioType.R16_9, 16f / 9f),
    R1_1(RatioType.R1_1, 1f),
    R3_4(RatioType.R3_4, 3f / 4f),
    R4_3(RatioType.R4_3, 4f / 3f),
    R1_2(RatioType.R1_2, 1f / 2f),
    R235_100(RatioType.R235_100, 2.35f),
    R2_1(RatioType.R2_1, 2f),
    R239_1(RatioType.R239_1, 2.39f);

    companion object {
        /** An unknown or missing type is ORIGINAL. */
        fun fromRatioType(type: RatioType?): RatioTypeEnum = values().firstOrNull { it.type == type } ?: ORIGINAL

        fun toRatioType(ratio: RatioTypeEnum): RatioType = ratio.type
    }
}
