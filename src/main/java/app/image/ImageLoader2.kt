/*
 * Static entry point that hands out Glide-backed request wrappers tied to an activity, context,
 * fragment or view. The shortcuts build a RequestManagerWrapper through the matching with
 * overload, then chain load and, where a view is given, into. The clear and download calls go
 * straight to Glide.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.image.request.ImageRequestListener
import app.image.request.RequestManagerWrapper
import app.image.request.RequestWrapper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tencent.videocut.utils.FileUtils
import java.io.File

object ImageLoader2 {

    fun with(activity: Activity): RequestManagerWrapper {
        return RequestManagerWrapper(activity)
    }

    fun with(context: Context): RequestManagerWrapper {
        return RequestManagerWrapper(context)
    }

    fun with(fragment: Fragment): RequestManagerWrapper {
        return RequestManagerWrapper(fragment)
    }
    fun with(view: View): RequestManagerWrapper {
        return RequestManagerWrapper(view)
    }

    fun load(context: Context, source: String?): RequestWrapper<Drawable> {
        return with(context).load(source)
    }

    fun loadCircle(
        context: Context,
        source: String?,
        view: ImageView,
        placeHolderResId: Int
    ) {
        // Circle crop and placeholder travel as one RequestOptions applied before into starts the
        // load, so the view shows the placeholder until the cropped image arrives.
        with(context).load(source, RequestOptions.circleCropTransform().placeholder(placeHolderResId)).into(view)
    }

    fun loadWithListener(
        context: Context,
        source: String?,
        requestListener: ImageRequestListener<Bitmap>
    ): RequestWrapper<Drawable> {
        // The adapter is registered on the manager before load builds the request, so this request
        // already reports through it.
        return with(context).apply { addListener(ListenerAdapter(requestListener)) }.load(source)
    }

    fun load(fragment: Fragment, source: String?): RequestWrapper<Drawable> {
        return with(fragment).load(source)
    }

    fun clear(imageView: ImageView) {
        Glide.with(imageView).clear(imageView)
    }

    fun clear(activity: Activity, imageView: ImageView) {
        // Glide.with rejects a destroyed activity, so the method returns early and leaves the view
        // as it is.
        if (activity.isDestroyed) {
            return
        }
        Glide.with(activity).clear(imageView)
    }
    
    fun downloadFile(context: Context, url: String, destPath: String): File {
        // get blocks the calling thread until Glide has fetched the url into its cache, so this
        // belongs off the main thread. A failed download surfaces as an exception from get.
        val cacheFile = Glide.with(context)
            .downloadOnly()
            .load(url)
            .submit()
            .get()

        val cachedFilePath = cacheFile.absolutePath
        FileUtils.copyFile(cachedFilePath, destPath)
        // The caller gets Glide's cached file, not the copy written to destPath.
        return cacheFile
    }

    /**
     * Fragment绑定的生命周期释放，Fragment销毁会自动clear Into结束对View请求
     */
    fun clear(fragment: Fragment, imageView: ImageView) {
        Glide.with(fragment).clear(imageView)
    }
}
