/*
 * Holds one Glide RequestManager chosen at construction and turns its load overloads into
 * RequestWrapper chains. The constructor decides whose lifecycle the manager follows: an activity
 * or fragment stops and clears its requests with that host, a view resolves to its host, and a
 * plain context may bind to the application. addListener and clear act on the manager itself, not
 * on a single request.
 */
package app.image.request

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

class RequestManagerWrapper {

    private val requestManager: RequestManager
    
    constructor(activity: Activity) {
        requestManager = Glide.with(activity)
    }
    
    constructor(fragment: Fragment) {
        requestManager = Glide.with(fragment)
    }
    
    constructor(context: Context) {
        requestManager = Glide.with(context)
    }
    
    constructor(view: View) {
        requestManager = Glide.with(view)
    }

    fun asBitmap(): RequestWrapper<Bitmap> {
        return RequestWrapper(requestManager.asBitmap())
    }

    fun load(bitmap: Bitmap?): RequestWrapper<Drawable> {
        return RequestWrapper(requestManager.load(bitmap))
    }

    fun load(string: String?): RequestWrapper<Drawable> {
        return RequestWrapper(requestManager.load(string))
    }
    
    fun load(string: String?, mRequestOptions: RequestOptions): RequestWrapper<Drawable> {
        // The options are applied after the model is set, and they shape only the builder returned
        // here.
        return RequestWrapper(requestManager.load(string).apply(mRequestOptions))
    }

    fun load(drawableResource: Int): RequestWrapper<Drawable> {
        return RequestWrapper(requestManager.load(drawableResource))
    }

    fun load(model: ByteArray?): RequestWrapper<Drawable> {
        return RequestWrapper(requestManager.load(model))
    }

    fun load(uri: Uri?): RequestWrapper<Drawable> {
        return RequestWrapper(requestManager.load(uri))
    }

    fun addListener(requestListener: RequestListener<Any>) {
        // A default listener joins every request this manager starts afterwards, not just the next
        // one.
        requestManager.addDefaultRequestListener(requestListener)
    }

    fun clear(view: View) {
        requestManager.clear(view)
    }

}
