/*
 * Counts clicks in a sliding window of timestamps taken from the monotonic elapsedRealtime clock.
 * Every click is reported to ClickTracker, whether or not the callback fires.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import video.report.api.ClickTracker

/**
 * Invokes [callback] once [requiredClicks] clicks land within [intervalMillis];
 * otherwise the oldest recorded click is dropped.
 */
class ThrottledClickListener(
    private val requiredClicks: Int = 10,
    private val intervalMillis: Long = 12000L,
    private val callback: () -> Unit,
) : View.OnClickListener {
    private val clickTimes = mutableListOf<Long>()

    override fun onClick(view: View?) {
        clickTimes.add(SystemClock.elapsedRealtime())
        if (clickTimes.size >= requiredClicks) {
            // Compares the span from the oldest to the newest kept click. With the defaults, a
            // first click at 0 ms and a tenth at 11000 ms fire the callback. A tenth at 13000 ms
            // does not; the oldest is trimmed and the next click is checked against the new
            // oldest.
            if (clickTimes.last() - clickTimes.first() < intervalMillis) {
                clickTimes.clear()
                callback()
            } else {
                clickTimes.removeFirst()
            }
        }
        ClickTracker.getInstance().trackClick(view)
    }
}
