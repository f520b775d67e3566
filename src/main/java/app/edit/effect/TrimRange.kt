package app.edit.effect

import com.tencent.videocut.model.SelectRangeRes

/**
 * E.g. a selection of 5000 starting at 2000 with an output 5040 long gives start 0, length 5000
 * and parentOffset 2000.
 */
fun trimRange(srcRangeRes: SelectRangeRes, dstPath: String, duration: Long): SelectRangeRes {
    val dur = minOf(srcRangeRes.selectDuration, duration)
    return SelectRangeRes(
        path = dstPath,
        sourceDuration = dur,
        selectStart = 0L,
        selectDuration = dur,
        parentOffset = srcRangeRes.selectStart,
    )
}
