/*
 * Bridges Glide's untyped request callbacks to an ImageRequestListener of Bitmap. It passes on
 * only the first-resource flag and, on success, a bitmap taken from the result. The listener's
 * boolean goes back to Glide unchanged.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.image.request.ImageRequestListener

class ListenerAdapter(private val listener: ImageRequestListener<Bitmap>) :
    RequestListener<Any> {
    
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Any>,
        isFirstResource: Boolean
    ): Boolean {
        return listener.onLoadFailed(isFirstResource)
    }

    
    override fun onResourceReady(
        resource: Any?,
        model: Any?,
        target: Target<Any>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Only a BitmapDrawable yields a bitmap. Any other resource type reaches the listener as
        // null.
        val bitmap = if (resource is BitmapDrawable) {
            resource.bitmap
        } else {
            null
        }
        return listener.onResourceReady(bitmap, isFirstResource)
    }
    
}
