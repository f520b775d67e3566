/*
 * Snaps a moving value to the nearest of a set of points, with hysteresis. After update, or after
 * a snap, the value must first move farther than threshold from the nearest point. Only then does
 * a touching approach within threshold return that point.
 */
package app.ui

import kotlin.math.abs

class HysteresisPicker {
    private var armed = false
    private var threshold = 0f
    private var points: List<Float> = mutableListOf()

    fun update(threshold: Float, points: List<Float>) {
        armed = false
        this.threshold = threshold
        this.points = points
    }

    fun pickNearest(current: Float, touching: Boolean): Float? {
        var minDiff = Float.MAX_VALUE
        var nearest: Float? = null
        points.forEach {
            val diff = abs(current - it)
            // The strict comparison keeps the earlier point in the list when two points are
            // equally near.
            if (diff < minDiff) {
                minDiff = diff
                nearest = it
            }
        }
        // Example with threshold 5 and points [0, 100]: current 50 arms and returns null. Current
        // 3 while touching returns 0 and disarms. Current 2 then returns null until the value is
        // again more than 5 from both points. An empty list returns null and leaves armed
        // unchanged.
        return nearest?.let { point ->
            if (armed) {
                if (minDiff < threshold && touching) {
                    armed = false
                    point
                } else {
                    null
                }
            } else {
                if (minDiff > threshold) {
                    armed = true
                }
                null
            }
        }
    }
}
