/*
 * Callback that receives a loaded frame bitmap together with its key and time.
 */
package app.timeline.model

import android.graphics.Bitmap

internal interface FrameListener {
    fun onFrameLoaded(key: Any? = null, time: Long, bitmap: Bitmap)
}
