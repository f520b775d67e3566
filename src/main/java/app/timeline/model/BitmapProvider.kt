/*
 * Supplies frame bitmaps by time, key and asset path, supplies a cover, and registers or removes
 * frame listeners.
 */
package app.timeline.model

import android.graphics.Bitmap

internal interface BitmapProvider {
    fun getFrame(time: Long, key: Any? = null, assetPath: String): Bitmap?
    fun getCover(): Bitmap?
    fun addListener(listener: FrameListener)
    fun removeListener(listener: FrameListener)
}
