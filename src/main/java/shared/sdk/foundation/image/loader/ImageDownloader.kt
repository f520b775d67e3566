package shared.sdk.foundation.image.loader

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.tencent.logger.Logger

/**
 * Loads an image url into a Bitmap through Glide; blocks, so it is called off the main thread.
 */
object ImageDownloader {

    /** Null when the image can't be loaded. */
    fun downloadBitmap(context: Context, url: String): Bitmap? {
        return try {
            Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            Logger.e("ImageDownloader", "download $url failed", e)
            null
        }
    }
}
