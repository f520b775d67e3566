/*
 * Receives the outcome and progress of one reverse or voice-change job.
 */
package app.edit.effect

interface ReverseListener {
    fun onSuccess(outputPath: String, duration: Long)
    fun onProgress(progress: Int)
    fun onFailure(errMsg: String = "")
}
