/*
 * Tracks progress per key, clamped to 0..100, and reports the rounded mean of all keys, e.g. 40
 * and 75 give 58; with no keys it reports 100.
 */
package app.edit.effect

import kotlin.math.roundToInt

class ProgressTracker {

    private val progressMap = mutableMapOf<Any, Int>()

    fun reset(key: Any) {
        progressMap[key] = 0
    }

    fun setProgress(key: Any, progress: Int) {
        progressMap[key] = progress.coerceIn(0, 100)
    }

    fun averageProgress(): Int {
        if (progressMap.values.isEmpty()) return 100
        return (progressMap.values.sum().toFloat() / progressMap.values.size).roundToInt()
    }

}
