package app.image.request

/**
 * Resource is nullable because ListenerAdapter passes null when the result isn't a bitmap.
 */
interface ImageRequestListener<T> {

    /**
     * @return Returns true if the listener handled the loaded resource itself. Returns false if
     *  the target should still receive the resource.
     */
    fun onResourceReady(resource: T?, isFirstResource: Boolean): Boolean

    /**
     * @return Returns true if the listener entirely handled the failure event. Returns false if
     * Image View’s fallback drawable or error drawable should be set.
     */
    fun onLoadFailed(isFirstResource: Boolean): Boolean
}
