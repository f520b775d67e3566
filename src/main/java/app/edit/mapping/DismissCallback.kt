/*
 * One-method listener with a no-argument onDismiss, the type held by ActivityTracker.exitCallback.
 */
package app.edit.mapping

interface DismissCallback {
    fun onDismiss()
}
