/*
 * Helpers for the share flow: finding apps that accept an image or video send intent, encoding
 * bitmaps to bytes, and loading a square thumbnail whose bytes come back to a ThumbDataListener
 * through ThumbTarget.
 */
package share.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import app.config2.AppContextHolder
import app.image.ImageLoader2
import com.tencent.logger.Logger
import java.io.ByteArrayOutputStream
import java.io.IOException

object ShareUtils {
    fun queryShareTargets(
            context: Context,
            isImage: Boolean,
            packageName: String? = null,
            className: String? = null
    ): List<ResolveInfo> {
        val packageManager = context.packageManager
        val intent = Intent(Intent.ACTION_SEND)
        if (isImage) intent.type = "image/*" else intent.type = "video/*"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // className is only used together with packageName; a className with a null packageName is
        // ignored, and the query then covers all apps.
        if (packageName != null && className != null) {
            intent.setClassName(packageName, className)
        } else if (packageName != null) {
            intent.setPackage(packageName)
        }
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which Android
        // requires for implicit intents started with startActivity.
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    fun compressBitmap(
            bmp: Bitmap,
            format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
            quality: Int = 100,
            recycle: Boolean
    ): ByteArray {
        var result: ByteArray? = null
        val outStream = ByteArrayOutputStream()
        bmp.compress(format, quality, outStream)
        // Recycling here is possible because the encoded bytes are already in the stream.
        if (recycle) {
            bmp.recycle()
        }
        result = outStream.toByteArray()
        try {
            outStream.close()
        } catch (e: IOException) {
            Logger.e("Share", e)
        }
        return result ?: arrayOf<Byte>().toByteArray()
    }

    fun loadThumbnail(
            imageUrl: String,
            size:Int = 150,
            listener:ThumbDataListener
    ){
        val request = ImageLoader2.with(AppContextHolder.getAppContext()).asBitmap()
        request.centerCrop()
        // centerCrop with equal dimensions yields a size by size square, 150 by 150 by default.
        request.overrideDimensions(size, size)
        request.load(imageUrl)
        request.into(ThumbTarget(listener))
    }

    interface ThumbDataListener {
        fun onThumbData(data: ByteArray?)
    }
}
