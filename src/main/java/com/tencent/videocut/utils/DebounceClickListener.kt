package com.tencent.videocut.utils

import android.os.SystemClock
import android.view.View

/**
 * Click listener that drops repeated clicks: a click runs [onClick] only when at least [interval]
 * milliseconds have passed since the last click it ran (500 ms unless given).
 */
class DebounceClickListener(
    private val interval: Long = DEFAULT_INTERVAL_MS,
    private val onClick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        // elapsedRealtime is monotonic, so a changed wall clock neither blocks nor frees clicks.
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) return
        lastClickTime = now
        onClick.invoke(v)
    }

    companion object {
        const val DEFAULT_INTERVAL_MS = 500L
    }
}
