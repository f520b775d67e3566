package com.tencent.tavcut.thumbnail

import android.graphics.Bitmap

/**
 * Told when a thumbnail asked for with [ThumbnailProviderManager.getFrame] has been decoded.
 */
interface ThumbnailListener {
    fun onThumbnailLoaded(resourceId: Any?, timestamp: Long, thumbnail: Bitmap?)
}
