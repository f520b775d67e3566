/*
 * Gives a caption's end time as its start plus its duration, so 1000000 + 500000 = 1500000.
 */
package app.download.stretch

import app.caption.download.CaptionData

fun CaptionData.endTimeUs(): Long {
    return startTimeUs + durationUs
}
