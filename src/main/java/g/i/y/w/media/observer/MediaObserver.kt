/*
 * Watches content changes and asks the picker callback to refresh, with throttling. A change is
 * dropped unless enough time has passed since the last one handled, and a handled change posts
 * onRefresh to the main thread after a delay.
 */
package g.i.y.w.media.observer

import android.database.ContentObserver
import android.net.Uri
import app.picker.callback.PickerDataCallback
import app.util.TimeUtil2
import app.thread.MainThreadDispatcher
import com.tencent.logger.Logger

class MediaObserver(private val updateListener: PickerDataCallback) : ContentObserver(null) {
    /**
     * The timer starts at construction, so changes that arrive just after the observer is created
     * are dropped as well.
     */
    private var lastNotifyTime = TimeUtil2.nowMicros()

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        val now = TimeUtil2.nowMicros()
        // ignore changes that follow the last handled one too closely
        if (now - lastNotifyTime > 2_000_000L) {
            lastNotifyTime = now
        } else {
            return
        }

        Logger.d(TAG, "local media changed Uri $uri")
        // The refresh runs later on the main thread, not on the thread that delivered onChange.
        MainThreadDispatcher.postToMainThreadDelayed(
                { updateListener.onRefresh() },
                TimeUtil2.nanosToMicros(2_000_000L)
        )
    }

    companion object {
        private const val TAG = "MediaObserver"
    }
}
