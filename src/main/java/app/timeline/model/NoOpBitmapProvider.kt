/*
 * BitmapProvider that never supplies a bitmap. Both getters return null and listener calls are
 * ignored, so registered listeners never receive a frame.
 */
package app.timeline.model

import android.graphics.Bitmap

internal class NoOpBitmapProvider : BitmapProvider {
    override fun getFrame(time: Long, key: Any?, assetPath: String): Bitmap? {
        return null
    }

    override fun getCover(): Bitmap? {
        return null
    }

    override fun addListener(listener: FrameListener) {
        // no op.
    }

    override fun removeListener(listener: FrameListener) {
        // no op.
    }
}
