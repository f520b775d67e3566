/*
 * Defines a callback that signals when a task starts and finishes.
 */
package app.callback

interface TaskCallback {
    fun onStart()
    fun onFinish()
}
