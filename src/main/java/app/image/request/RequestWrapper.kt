/*
 * Fluent wrapper around a Glide RequestBuilder. Each option method stores the builder Glide
 * returns and hands back this same wrapper, so calls chain in any order until into starts the
 * load. The held builder keeps every option set so far, so a wrapper reused after into carries
 * them all into the next request.
 */
package app.image.request

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey

class RequestWrapper<TranscodeType>(private var requestBuilder: RequestBuilder<TranscodeType>) {

    fun placeholder(placeHolderResId: Int): RequestWrapper<TranscodeType> {
        // Glide option calls return a builder instead of only changing the current one, so the
        // result is stored back each time.
        this.requestBuilder = requestBuilder.placeholder(placeHolderResId)
        return this
    }

    fun overrideDimensions(width: Int, height: Int): RequestWrapper<TranscodeType> {
        this.requestBuilder = requestBuilder.override(width, height)
        return this
    }

    fun overrideSize(width: Int, height: Int): RequestWrapper<TranscodeType> {
        this.requestBuilder = requestBuilder.override(width, height)
        return this
    }

    @SuppressLint("CheckResult")
    fun noAnimation(): RequestWrapper<TranscodeType> {
        this.requestBuilder.dontAnimate()
        return this
    }

    fun fitCenter(): RequestWrapper<TranscodeType> {
        this.requestBuilder = requestBuilder.fitCenter()
        return this
    }

    fun placeholderDrawable(drawable: Drawable): RequestWrapper<TranscodeType> {
        this.requestBuilder = requestBuilder.placeholder(drawable)
        return this
    }

    fun centerInside(): RequestWrapper<TranscodeType> {
        this.requestBuilder = requestBuilder.centerInside()
        return this
    }

    fun signature(key: Any): RequestWrapper<TranscodeType> {
        // ObjectKey folds the key into the cache key. For example, passing a file's modification
        // time makes a changed file miss the cache and load again.
        val objectKey = ObjectKey(key)
        this.requestBuilder = requestBuilder.signature(objectKey)
        return this
    }

    fun centerCrop(): RequestWrapper<TranscodeType> {
        this.requestBuilder = requestBuilder.centerCrop()
        return this
    }

    fun into(targetView: ImageView) {
        requestBuilder.into(targetView)
    }

    fun <Y : Target<TranscodeType>> into(target: Y) {
        requestBuilder.into(target)
    }

    fun load(url: String): RequestWrapper<TranscodeType> {
        // This replaces the model on the held builder, which is how a chain started with
        // asBitmap() gets its source.
        this.requestBuilder = requestBuilder.load(url)
        return this
    }

    fun apply(options: RequestOptions): RequestWrapper<TranscodeType> {
        this.requestBuilder = requestBuilder.apply(options)
        return this
    }

}
