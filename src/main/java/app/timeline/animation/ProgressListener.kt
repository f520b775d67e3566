/*
 * Callback interface that receives a progress value as an integer.
 */
package app.timeline.animation

internal interface ProgressListener {
    fun onProgress(progress: Int)
}
