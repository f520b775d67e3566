/*
 * Single-method callback that hands one value of type T to accept.
 */
package video.timbre.synthesis

interface ValueCallback<T> {
    fun accept(value: T)
}
