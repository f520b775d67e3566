/*
 * Ruler scale in seconds: microsecond times become seconds divided by the scale unit, scaleToTime
 * reverses that for an x position, and labels are rounded seconds ending in S.
 */
package app.edit.sticker.mapping

import app.util.TimeUtil2
import media.editor.widget.timeline.track.ruler.scale.unit.TimelineScale
import kotlin.math.roundToInt

class SecondTimeScale(currentViewWidthPerSecond: Float) :
    TimelineScale(
        currentViewWidthPerSecond
    ) {
    override fun timeToScaleValue(secondWidth: Float): Float {
        return TimeUtil2.microsToSecondsFloat(secondWidth) / getScaleUnit()
    }

    override fun scaleToTime(xValue: Float, unitWidth: Float): Float {
        return xValue / unitWidth * TimeUtil2.secondsToMicrosFloat(getScaleUnit())
    }

    override fun formatTime(secondWidth: Long): String {
        return "${TimeUtil2.microsToSecondsFloat(secondWidth.toFloat()).roundToInt()}S"
    }

    companion object
}
