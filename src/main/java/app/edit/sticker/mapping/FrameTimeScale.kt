/*
 * Timeline ruler scale that counts in frames at 30 per second, converting between microsecond
 * times, ruler values and x positions.
 */
package app.edit.sticker.mapping

import app.util.TimeUtil2
import media.editor.widget.timeline.track.ruler.scale.unit.TimelineScale
import kotlin.math.roundToInt

class FrameTimeScale(viewWidthPerSecond: Float) : TimelineScale(viewWidthPerSecond) {
    companion object {
        /**
         * Equals 1,000,000 / 30, the number of microseconds in one frame at 30 frames per second.
         */
        const val FPS_TO_SECOND_SCALED = 33333.332f
    }

    override fun timeToScaleValue(secondWidth: Float): Float {
        // 1.1 获取 secondWidth 的 秒 部分；
        val seconds = TimeUtil2.microsToSeconds(secondWidth.toLong())
        // 1.2 获取 secondWidth 减去 秒 部分 剩余 多出的 时间部分（微妙） unexpected
        val unexpected = secondWidth - TimeUtil2.secondsToMicros(seconds)
        // 2.1 将 秒 部分转换为帧
        val frameValue = (seconds * 30) / getScaleUnit()
        // 3.1 将 unexpected 的值 转换为帧
        val left = (unexpected / FPS_TO_SECOND_SCALED) / getScaleUnit()
        return (frameValue + left)
    }

    override fun formatTime(secondWidth: Long): String {
        // Frame within the current second: 1,500,000 µs gives 500,000 / 33,333.332 = 15, so the
        // label is "15f". A result of 0, or one that rounds up to 30, gets a whole-seconds label
        // instead.
        val timeStr1 = (secondWidth.toFloat() % 1000000f / FPS_TO_SECOND_SCALED)
            .roundToInt()
        val timeStr = if (timeStr1 == 30 || timeStr1 == 0) {
            "${TimeUtil2.microsToSecondsFloat(secondWidth.toFloat()).roundToInt()}S"
        } else {
            "${timeStr1}f"
        }
        return timeStr
    }

    override fun scaleToTime(xValue: Float, unitWidth: Float): Float {
        // Reverses timeToScaleValue: x / unitWidth times the scale unit gives frames, and times
        // 1,000,000 / 30 gives µs. For example, x 60, width 30, unit 1 gives about 66,667.
        return xValue / unitWidth * getScaleUnit() * 1000000 / 30
    }
}
