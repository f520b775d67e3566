/*
 * Implements BitmapProvider by passing frame and cover lookups to ThumbnailProviderManager and
 * wrapping each FrameListener in a ThumbnailListener. The wrappers are kept in a map keyed by the
 * listener's hash code, so removeListener can find and unregister the same wrapper that
 * addListener registered.
 */
package app.edit.preview

import android.graphics.Bitmap
import com.tencent.tavcut.thumbnail.ThumbnailListener
import app.timeline.model.BitmapProvider
import app.timeline.model.FrameListener
import com.tencent.tavcut.thumbnail.ThumbnailProviderManager

/**
 * 缩略图桥接器
 * 将编辑域的BitmapProvider接口实现转发到缩略图模块的ThumbnailProviderManager
 */
internal object ThumbnailBridge: BitmapProvider {

    /**
     * Forwards loaded thumbnails to the wrapped FrameListener and drops callbacks whose bitmap is
     * null.
     */
    class ThumbnailListenerAdapter(val listener: FrameListener): ThumbnailListener {
        override fun onThumbnailLoaded(
            resourceId: Any?,
            timestamp: Long,
            thumbnail: Bitmap?
        ) {
            thumbnail?.let { listener.onFrameLoaded(resourceId, timestamp, it) }
        }
    }
    private val listeners = mutableMapOf<Int, ThumbnailListener>()
    override fun addListener(listener: FrameListener) {
        // A listener whose hash code is already in the map is ignored, so repeated adds register
        // only one wrapper.
        if (!listeners.containsKey(listener.hashCode())) {
            val thumbnailListener = ThumbnailListenerAdapter(listener)
            listeners[listener.hashCode()] = thumbnailListener
            ThumbnailProviderManager.addListener(thumbnailListener)
        }
    }

    override fun removeListener(listener: FrameListener) {
        // Removing a listener that was never added finds no wrapper and does nothing.
        val thumbnailListener = listeners.remove(listener.hashCode())
        thumbnailListener?.let {
            ThumbnailProviderManager.removeListener(it)
        }
    }

    override fun getFrame(
        timestamp: Long,
        resourceId: Any?,
        assetPath: String
    ): Bitmap? {
        return ThumbnailProviderManager.getFrame(timestamp, resourceId, assetPath)
    }

    override fun getCover(): Bitmap? {
        return ThumbnailProviderManager.cover
    }
}
