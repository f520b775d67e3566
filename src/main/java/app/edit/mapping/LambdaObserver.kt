/*
 * Adapts a Kotlin lambda into a LiveData Observer, forwarding every value unchanged, including
 * null.
 */
package app.edit.mapping

import androidx.lifecycle.Observer

class LambdaObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = callback(t)
}
