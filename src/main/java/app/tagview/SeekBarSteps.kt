/*
 * Maps SeekBar progress onto numSteps evenly spaced steps of size max / numSteps, with the
 * division rounded down. getStepIndex reports a step only when progress is within 4 units of it.
 * snapProgressToStep moves progress to the nearest step and returns that step's index. Both return
 * -1 when numSteps is below 1.
 */
package app.tagview

import android.os.Build
import android.widget.SeekBar
import kotlin.math.abs
import kotlin.math.roundToInt

internal object SeekBarSteps {
    fun getStepIndex(seekBar: SeekBar, numStepsConst: Int): Int {
        if (numStepsConst < 1) {
            return -1
        }

        val numSteps: Int = numStepsConst
        val progress: Int = seekBar.progress
        val max: Int = seekBar.max
        val increment: Int = max / numSteps
        // Example: max 100, 4 steps, increment 25, progress 48: 1.92 rounds to 2, and |48 - 50| =
        // 2 < 5, so the result is 2.
        val i = (progress / increment.toFloat()).roundToInt()
        if (abs(progress - (i * increment)) < 5) {
            return i
        }
        return -1
    }

    fun snapProgressToStep(seekBar: SeekBar, numStepsConst: Int): Int {
        if (numStepsConst < 1) {
            return -1
        }

        val numSteps: Int = numStepsConst
        val progress: Int = seekBar.progress
        val max: Int = seekBar.max
        val increment: Int = max / numSteps
        val stepIndex: Int = (progress / increment.toFloat()).roundToInt()
        val newProgress: Int = stepIndex * increment

        if (Build.VERSION.SDK_INT >= 24) {
            // The snap is animated only when the offset into the current step lies strictly
            // between one third and two thirds of a step. Example: increment 30 and progress 45
            // give an offset of 15, which is within (10, 20), so it animates.
            val distanceBetweenSteps_px: Float = (progress.rem(max / numSteps)).toFloat()
            seekBar.setProgress(
                newProgress, distanceBetweenSteps_px > 0.33333334f * increment
                        && distanceBetweenSteps_px < increment * 0.6666667f
            )
        } else {
            seekBar.progress = newProgress
        }

        return stepIndex
    }
}
