/*
 * Defines a single callback that reports success, a numeric code and a message.
 */
package app.callback

interface ResultCallback {
    fun onResult(success: Boolean, code: Int, msg: String)
}
