/*
 * Buckets a count of consecutive dropped frames into report ranges, each with its report key; the
 * last bucket reaches Int.MAX_VALUE.
 */
package com.tencent.videocut.base.performance.framedrop.report

// 连续丢帧次数区间
enum class ContinuousFrameDropType(val range: IntRange, val value: String) {
    DROP_0_TO_3_FRAME(IntRange(0, 3), "c_drop_0_to_3_frame"),
    DROP_3_TO_6_FRAME(IntRange(3, 6), "c_drop_3_to_6_frame"),
    DROP_6_TO_9_FRAME(IntRange(6, 9), "c_drop_6_to_9_frame"),
    DROP_9_TO_MORE_FRAME(IntRange(9, Int.MAX_VALUE), "c_drop_9_to_more_frame")
}
