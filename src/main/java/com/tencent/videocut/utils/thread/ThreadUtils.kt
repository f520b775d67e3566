package com.tencent.videocut.utils.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Main-thread posting and a shared background pool.
 */
object ThreadUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val backgroundExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /** Posts [runnable] to the main thread, even when called on it. */
    @JvmStatic
    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    @JvmStatic
    fun postTask(runnable: Runnable) = post(runnable)

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(runnable: Runnable) {
        mainHandler.removeCallbacks(runnable)
    }

    /** Runs [runnable] at once on the main thread, or posts it there from another thread. */
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        if (isMainThread()) runnable.run() else post(runnable)
    }

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) = runOnUiThread(runnable)

    /** Runs [runnable] on the background pool. */
    @JvmStatic
    fun execute(runnable: Runnable) {
        backgroundExecutor.execute(runnable)
    }

    @JvmStatic
    fun runInBackground(runnable: Runnable) = execute(runnable)
}
