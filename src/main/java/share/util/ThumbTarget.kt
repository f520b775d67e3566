/*
 * Receives the loaded thumbnail and hands the listener JPEG bytes at quality 100, or null when
 * loading fails; recycle is false, so the bitmap stays under the image loader's control.
 */
package share.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ThumbTarget(private val listener: ShareUtils.ThumbDataListener) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        listener.onThumbData(null)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        listener.onThumbData(ShareUtils.compressBitmap(resource, recycle = false))
    }
}
