/*
 * Writes one info-level log line under a fixed tag when the edit screen is created.
 */
package app.edit.perf

import android.util.Log

/**
 * 性能日志器
 *
 * 编辑页创建时打印日志，tag 为 "PerformanceSimulator"。
 */
object PerformanceLogger {

    private const val TAG = "PerformanceSimulator"

    fun logEditActivityCreate() {
        Log.i(TAG, "EditActivity onCrate=============================>")
    }
}
