/*
 * Buckets a dropped-frame count into inclusive report ranges with report keys; for example, 5
 * dropped frames falls in DROP_4_TO_7_FRAME.
 */
package com.tencent.videocut.base.performance.framedrop.report

// 丢帧统计区间
enum class FrameDropStatisticsType(val range: IntRange, val value: String) {
    DROP_0_TO_3_FRAME(IntRange(0, 3), "drop_0_to_3_frame"),
    DROP_4_TO_7_FRAME(IntRange(4, 7), "drop_4_to_7_frame"),
    DROP_8_TO_15_FRAME(IntRange(8, 15), "drop_8_to_15_frame"),
    DROP_16_TO_MORE_FRAME(IntRange(16, Int.MAX_VALUE), "drop_16_to_more_frame")
}
