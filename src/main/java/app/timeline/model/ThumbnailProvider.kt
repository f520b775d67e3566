/*
 * Returns an optional thumbnail bitmap for an index and a key.
 */
package app.timeline.model

import android.graphics.Bitmap

internal interface ThumbnailProvider {
    fun getThumbnail(index: Int, key: Any?): Bitmap?
}
